/*
 * Interface that MultiContextListener's kind 0 branch casts the generated component to, to inject
 * an SmsPreferencesActivity.
 */
package app.activityresult;

import com.soldevex.feature.checkout.ui.activity.SmsPreferencesActivity;

public interface SmsPreferencesInjector {
    void inject(SmsPreferencesActivity activity);
}
