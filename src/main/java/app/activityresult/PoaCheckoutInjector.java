/*
 * Interface that PoaHelpContextListener casts the generated component to, to inject a
 * PoaCheckoutActivity.
 */
package app.activityresult;

import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity;

public interface PoaCheckoutInjector {
	void inject(PoaCheckoutActivity activity);
}
