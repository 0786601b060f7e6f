/*
 * Injects a ConsentManagementWebViewActivity at most once, with consentInjected as the guard. The
 * constructor registers a PoeContextListener with kind 1 for context availability. inject() casts
 * generatedComponent() to ConsentManagementWebViewActivityInjector and throws ClassCastException
 * if the component lacks that interface.
 */
package app.ui7;

import app.activityresult.PoeContextListener;
import com.soldevex.common.ui.activity.ConsentManagementWebViewActivity;
import com.soldevex.common.ui.activity.WebViewActivity;

public abstract class ConsentManagementWebViewActivityBase extends WebViewActivity {
    public boolean consentInjected = false;

    public ConsentManagementWebViewActivityBase() {
        addOnContextAvailableListener(new PoeContextListener(this, 1));
    }

    @Override
    public final void inject() {
        if (!consentInjected) {
            consentInjected = true;
            ((ConsentManagementWebViewActivityInjector) (generatedComponent())).injectConsentManagementWebViewActivity(((ConsentManagementWebViewActivity) (this)));
        }
    }
}
