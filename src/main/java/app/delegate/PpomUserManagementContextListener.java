/*
 * Injects one of two activity types once its context is available. Kind 0 treats the target as a
 * PpomDetailsHiltBaseActivity, which registers itself with that kind, and injects it as a
 * PpomDetailsFormActivity via PpomDetailsInjector. Every other kind treats the target as a
 * UserManagementHiltBaseActivity and injects it as a UserManagementActivity via
 * UserManagementInjector. Each branch sets the target's injected flag before calling the injector,
 * so a repeated callback does nothing.
 */
package app.delegate;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.activity.ComponentActivity;
import android.content.Context;
import app.usermanagement.ui.UserManagementHiltBaseActivity;
import app.usermanagement.ui.UserManagementInjector;
import com.soldevex.feature.bookings.ui.activity.PpomDetailsFormActivity;
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity;

import app.dialog2.BaseActivity;

public final class PpomUserManagementContextListener implements OnContextAvailableListener {
    public final int kind;
    public final BaseActivity target;

    public PpomUserManagementContextListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // kind selects which activity type gets injected once
        switch (kind) {
            case 0:
                PpomDetailsHiltBaseActivity activity = (PpomDetailsHiltBaseActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((PpomDetailsInjector) activity.generatedComponent()).injectPpomDetailsFormActivity((PpomDetailsFormActivity) activity);
                }
                break;
            // Any kind other than 0 lands here, so a mismatched kind shows up as a
            // ClassCastException on the target, not as a skipped injection.
            default:
                UserManagementHiltBaseActivity activity2 = (UserManagementHiltBaseActivity) target;
                if (!activity2.injected) {
                    activity2.injected = true;
                    ((UserManagementInjector) activity2.generatedComponent()).injectUserManagementActivity((UserManagementActivity) activity2);
                }
                break;
        }
    }
}
