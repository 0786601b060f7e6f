/*
 * When the set-password dialog is dismissed, reports success to the fragment's host activity and
 * then closes that activity.
 */
package app.fragment.base;

import android.app.Activity;
import android.content.DialogInterface;

import com.soldevex.feature.usermanagement.ui.fragment.SetPasswordFragment;

public final class SetPasswordDismissListener implements DialogInterface.OnDismissListener {
    public final SetPasswordFragment fragment;

    public SetPasswordDismissListener(SetPasswordFragment setPasswordFragment) {
        this.fragment = setPasswordFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        SetPasswordFragment setPasswordFragment = this.fragment;
        // setResult runs before finish so the caller receives RESULT_OK. Each step is skipped if
        // the fragment has no activity, for example after it has been detached.
        Activity activity = setPasswordFragment.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
        }
        Activity activity2 = setPasswordFragment.getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }
}
