/*
 * Interface that PoeContextListener casts the generated component to, to inject a
 * PoeCheckoutActivity.
 */
package app.activityresult;

import com.soldevex.feature.checkout.ui.activity.PoeCheckoutActivity;

public interface PoeCheckoutInjector {
	void inject(PoeCheckoutActivity activity);
}
