/*
 * Bundles two actions as a Kotlin Function0, chosen by kind. Kind 1 submits the password through a
 * SetPasswordFragment's view model, and every other kind opens the device's messaging app from an
 * AuthActivity.
 */
package app.fragment.base;

import android.content.Context;
import android.content.Intent;

import com.soldevex.auth.ui.AuthActivity;
import com.soldevex.feature.usermanagement.ui.fragment.SetPasswordFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentSwitchFunction implements Function0 {
    public final int kind;
    public final Object source;

    public FragmentSwitchFunction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object source = this.source;
        // Only kind 1 is matched. Kind 0 and any other value fall to default, where source must be
        // an AuthActivity or the cast throws ClassCastException.
        switch (this.kind) {
            case 1:
                ((SetPasswordFragment) source).getViewModel().submitPassword();
                return Unit.INSTANCE;
            default:
                String route = AuthActivity.ROUTE;
                Context authContext = (AuthActivity) source;
                // MAIN with the APP_MESSAGING category asks the system for the messaging app. If
                // nothing resolves, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.APP_MESSAGING");
                authContext.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
