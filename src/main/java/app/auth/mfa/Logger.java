package app.auth.mfa;

import android.util.Log;

/**
 * Logs a message that reports a value outside its expected range (TextHelpers.toSpanValue).
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.w("Logger", message);
    }
}
