/*
 * Interface that PreBookContextListener casts the generated component to, to inject a
 * PreBookCheckoutActivity.
 */
package app.activityresult;

import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity;

public interface PreBookInjector {
    void inject(PreBookCheckoutActivity activity);
}
