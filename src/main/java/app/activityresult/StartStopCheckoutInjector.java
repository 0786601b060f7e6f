/*
 * Declares a single method that receives a StartStopCheckoutActivity for injection.
 */
package app.activityresult;

import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity;

public interface StartStopCheckoutInjector {
	void inject(StartStopCheckoutActivity activity);
}
