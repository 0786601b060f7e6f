package app.mfa;

import android.content.Intent;
import androidx.fragment.app.Fragment;

/**
 * Starts the Google sign-in sheet for the screen that holds it and hands the result (the account's
 * id token) to the callback that the screen sets. The screen forwards the sheet's activity result
 * (request code 3013) to {@link #handleIntent}. Declared in Java so that Kotlin callers may set the
 * callback both as a property and through setCallback.
 */
public interface AuthLauncher {
    /** Receives the sign-in result. */
    interface Callback {
        void onComplete(Object result);
    }

    Callback getCallback();

    /** Sets (or, with null, drops) the screen that receives the result. */
    void setCallback(Callback callback);

    /** Opens the sign-in sheet. */
    void launch();

    /** Opens the sign-in sheet for a result delivered to the fragment's onActivityResult. */
    void launch(Fragment fragment);

    /** Reads the result that the sign-in screen returned. */
    void handleIntent(Intent data);

    /** Stops a sign-in in progress; its result is not delivered. */
    void cancel();
}
