/*
 * Injects a SendQueryToCsWebviewActivity once. The constructor registers an
 * ActivityInjectionCallback, which calls inject() when the context becomes available, and
 * sendQueryInjected turns any later call into a no-op.
 */
package app.ui7;

import com.soldevex.common.ui.activity.SendQueryToCsWebviewActivity;
import com.soldevex.common.ui.activity.WebViewActivity;

public abstract class SendQueryToCsWebviewActivityBase extends WebViewActivity {
    public SendQueryToCsWebviewActivityBase() {
        addOnContextAvailableListener(new ActivityInjectionCallback(this));
    }

    public boolean sendQueryInjected = false;
    @Override
    public final void inject() {
        if (!sendQueryInjected) {
            sendQueryInjected = true;
            ((SendQueryToCsWebviewActivityInjector) (generatedComponent())).injectSendQueryToCsWebviewActivity(((SendQueryToCsWebviewActivity) (this)));
        }
    }
}
