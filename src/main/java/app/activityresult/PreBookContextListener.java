/*
 * Injects a PreBookCheckoutActivity the first time its context becomes available, using the
 * PreBookInjector taken from the activity's generated component.
 */
package app.activityresult;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity;

public final class PreBookContextListener implements OnContextAvailableListener {
	public final InjectablePreBookActivity activity;

	public PreBookContextListener(final InjectablePreBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(final Context context) {
		// The flag is shared with InjectablePreBookActivity, and setting it first keeps a repeated
		// callback from injecting twice.
		if (!activity.injected) {
			activity.injected = true;
			((PreBookInjector) activity.generatedComponent()).inject((PreBookCheckoutActivity) activity);
		}
	}
}
