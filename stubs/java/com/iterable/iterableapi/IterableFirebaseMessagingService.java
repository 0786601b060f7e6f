// Stand-in for the marketing SDK's push service helpers (no registry serves that SDK): it takes
// the pushes that carry the SDK's "itbl" payload and posts nothing. Only the members the app's
// code uses.
package com.iterable.iterableapi;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class IterableFirebaseMessagingService {
    /** True when the message carries the SDK's payload key. */
    public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
        return remoteMessage.getData().containsKey("itbl");
    }

    /** The stand-in keeps no token of its own. */
    public static String getFirebaseToken() {
        return null;
    }
}
