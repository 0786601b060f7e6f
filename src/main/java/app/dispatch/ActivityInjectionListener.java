package app.dispatch;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui7.GooglePayWebViewActivityBase;

import androidx.activity.ComponentActivity;
import android.content.Context;

import com.soldevex.driveup.search.ui.view.SearchDriveUpActivity;

// Runs the injection step of the owning activity once its context is available.
public final class ActivityInjectionListener implements OnContextAvailableListener {

    /**
     * The owner is cast in onContextAvailable() according to kind, so it must be the type that kind expects.
     */
    public final ComponentActivity owner;
    public final int kind;

    public ActivityInjectionListener(ComponentActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // kind 0 casts the owner to InjectableActivity and SearchDriveUpActivity; any other kind
        // casts it to GooglePayWebViewActivityBase, so a mismatched owner throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                InjectableActivity activity = (InjectableActivity) this.owner;
                // The injected flag keeps injection to at most once, even if the context becomes
                // available again.
                if (!activity.injected) {
                    activity.injected = true;
                    ((ActivityInjector) activity.generatedComponent()).injectSearchActivity((SearchDriveUpActivity) activity);
                    return;
                }
                return;
            default:
                ((GooglePayWebViewActivityBase) this.owner).inject();
                return;
        }
    }
}
