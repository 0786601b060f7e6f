/*
 * Injection interface that InjectionContextListener casts the generated component to, for an
 * ExtendCheckoutActivity.
 */
package app.activityresult;

import com.soldevex.feature.checkout.ui.activity.ExtendCheckoutActivity;

public interface ExtendCheckoutInjector {
	void inject(ExtendCheckoutActivity activity);
}
