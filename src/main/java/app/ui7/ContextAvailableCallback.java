/*
 * Context-available listener that injects one of two activity types, picked by kind: 0 means a
 * ThreeDSOneWebViewActivityBase and any other value means an AuthActivityBase. Each branch sets
 * the target's injected flag before injecting, so a repeated callback does no work.
 */
package app.ui7;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.auth.AuthActivityBase;
import app.auth.AuthActivityInjector;
import com.soldevex.auth.ui.AuthActivity;
import com.soldevex.common.ui.activity.ThreeDSOneWebViewActivity;

public final class ContextAvailableCallback implements OnContextAvailableListener {
    public final int kind;
    public final androidx.activity.ComponentActivity target;

    public ContextAvailableCallback(androidx.activity.ComponentActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        switch (kind) {
            case 0:
                // ThreeDSOneWebViewActivityBase registers this listener with kind 0, and that is
                // what makes this cast hold.
                ThreeDSOneWebViewActivityBase activity = (ThreeDSOneWebViewActivityBase) target;
                if (!activity.injected) {
                        activity.injected = true;
                        ((ThreeDSOneWebViewActivityInjector) activity.generatedComponent()).injectThreeDSOneWebViewActivity((ThreeDSOneWebViewActivity) activity);
                }
                break;

            // Every kind except 0 ends up here, so a target that is not an AuthActivityBase fails
            // on this cast with ClassCastException.
            default:
                AuthActivityBase activityResult = (AuthActivityBase) target;
                if (!activityResult.injected) {
                        activityResult.injected = true;
                        ((AuthActivityInjector) activityResult.generatedComponent()).injectAuthActivity((AuthActivity) activityResult);
                }
                break;
        }
    }
}
