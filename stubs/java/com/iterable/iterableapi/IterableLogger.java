// Stand-in for the marketing SDK's logger (no registry serves that SDK): writes to the Android
// log. Only the members the app's code uses.
package com.iterable.iterableapi;

import android.util.Log;

public class IterableLogger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
