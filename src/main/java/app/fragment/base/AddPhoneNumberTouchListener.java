/*
 * Turns a finger lift on a view into a request for the phone number hint on the add-phone-number
 * fragment.
 */
package app.fragment.base;

import android.view.MotionEvent;
import android.view.View;

import com.soldevex.feature.usermanagement.ui.fragment.AddPhoneNumberFragment;

public final class AddPhoneNumberTouchListener implements View.OnTouchListener {
    public final AddPhoneNumberFragment fragment;

    public AddPhoneNumberTouchListener(AddPhoneNumberFragment addPhoneNumberFragment) {
        this.fragment = addPhoneNumberFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 1 is MotionEvent.ACTION_UP
        if (1 == motionEvent.getAction()) {
            // Returning requestPhoneHint's result lets it decide whether the lift is consumed.
            // Every other action returns false, so the view keeps handling it.
            return this.fragment.requestPhoneHint();
        }
        return false;
    }
}
