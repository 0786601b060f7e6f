/*
 * Handles context availability for two activity types, chosen by kind. Kind 0 passes a
 * PoaCheckoutActivity to its injector, and any other kind handles an AppHelpActivity. Both paths
 * check and then set the activity's injected flag first, so each runs once per instance.
 */
package app.activityresult;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponent;
import app.ui7.InjectableAppCompatActivity;
import com.soldevex.common.ui.activity.AppHelpActivity;
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity;

public final class PoaHelpContextListener implements OnContextAvailableListener {
	public final int kind;
	public final AppCompatActivity owner;

	/**
	 * kind 0 expects an InjectablePoaActivity as owner; other values expect an
	 * InjectableAppCompatActivity that is also an AppHelpActivity.
	 */
	public PoaHelpContextListener(final AppCompatActivity owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onContextAvailable(final Context context) {
		switch (kind) {
			case 0: {
				final InjectablePoaActivity activity = (InjectablePoaActivity) owner;

				if (!activity.injected) {
					// Set before injecting, so a second context callback finds it true and skips.
					activity.injected = true;
					((PoaCheckoutInjector) activity.generatedComponent()).inject((PoaCheckoutActivity) activity);
				}

				break;
			}
			default: {
				final InjectableAppCompatActivity activity = (InjectableAppCompatActivity) owner;

				if (!activity.injected) {
					activity.injected = true;
					// Both casts still run, so an owner that is not an AppHelpActivity, or a
					// component that is not a GeneratedComponent, throws ClassCastException.
					final GeneratedComponent component = (GeneratedComponent) activity.generatedComponent();
					final AppHelpActivity appHelpActivity = (AppHelpActivity) activity;
					// Only checks the component for null; no members are injected.
					component.getClass();
				}

				break;
			}
		}
	}
}
