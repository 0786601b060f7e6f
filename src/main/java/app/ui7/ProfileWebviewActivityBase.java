/*
 * Injects a ProfileWebviewActivity at most once. The constructor registers an
 * ActivityInjectionListener from app.activityresult with kind 3. inject() sets profileInjected
 * before casting generatedComponent() to ProfileWebviewActivityInjector, so repeated calls return
 * without injecting.
 */
package app.ui7;

import app.activityresult.ActivityInjectionListener;
import com.soldevex.common.ui.activity.ProfileWebviewActivity;
import com.soldevex.common.ui.activity.WebViewActivity;

public abstract class ProfileWebviewActivityBase extends WebViewActivity {
    public ProfileWebviewActivityBase() {
        addOnContextAvailableListener(new ActivityInjectionListener(this, 3));
    }

    public boolean profileInjected = false;
    @Override
    public final void inject() {
        if (!profileInjected) {
            profileInjected = true;
            ((ProfileWebviewActivityInjector) generatedComponent())
                    .injectProfileWebviewActivity(((ProfileWebviewActivity) (this)));
        }
    }
}
