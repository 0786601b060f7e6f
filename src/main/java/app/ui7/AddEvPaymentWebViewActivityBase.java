/*
 * Injects an AddEvPaymentWebViewActivity through the activity's generated component at most once.
 * The constructor registers an InjectionContextListener with kind 1 for when the context becomes
 * available. inject() sets evPaymentInjected before casting generatedComponent() to
 * AddEvPaymentWebViewActivityInjector, so later calls do nothing.
 */
package app.ui7;

import app.activityresult.InjectionContextListener;
import com.soldevex.common.ui.activity.AddEvPaymentWebViewActivity;
import com.soldevex.common.ui.activity.WebViewActivity;

public abstract class AddEvPaymentWebViewActivityBase extends WebViewActivity {
    public AddEvPaymentWebViewActivityBase() {
        addOnContextAvailableListener(new InjectionContextListener(this, 1));
    }

    public boolean evPaymentInjected = false;
    @Override
    public final void inject() {
        if (!evPaymentInjected) {
            evPaymentInjected = true;
            ((AddEvPaymentWebViewActivityInjector) (generatedComponent()))
                    .injectAddEvPaymentWebViewActivity(((AddEvPaymentWebViewActivity) (this)));
        }
    }
}
