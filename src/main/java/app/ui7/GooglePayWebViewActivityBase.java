/*
 * Injects a GooglePayWebViewActivity once through its generated component. The constructor
 * registers an ActivityInjectionListener from app.dispatch with kind 1. inject() sets
 * googlePayInjected before casting generatedComponent() to GooglePayWebViewActivityInjector, so
 * only the first call injects.
 */
package app.ui7;

import app.dispatch.ActivityInjectionListener;
import com.soldevex.common.ui.activity.GooglePayWebViewActivity;
import com.soldevex.common.ui.activity.WebViewActivity;

public abstract class GooglePayWebViewActivityBase extends WebViewActivity {
    public GooglePayWebViewActivityBase() {
        addOnContextAvailableListener(new ActivityInjectionListener(this, 1));
    }

    public boolean googlePayInjected = false;
    @Override
    public final void inject() {
        if (!googlePayInjected) {
            googlePayInjected = true;
            ((GooglePayWebViewActivityInjector) (generatedComponent()))
                    .injectGooglePayWebViewActivity(((GooglePayWebViewActivity) (this)));
        }
    }
}
