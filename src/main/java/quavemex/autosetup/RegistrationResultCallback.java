package quavemex.autosetup;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of the registration launched from the car setup screen. It holds no reference
 * to the screen and ignores the result: the screen's state comes from the car and voice
 * preferences, which it observes and refreshes itself.
 */
public final class RegistrationResultCallback implements ActivityResultCallback<Boolean> {

    @Override
    public void onActivityResult(Boolean result) {
    }
}
