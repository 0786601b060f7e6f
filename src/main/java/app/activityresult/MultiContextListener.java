/*
 * Injects one of four activity types when its context becomes available: kind 0 SMS preferences, 1
 * drive-up location search, 2 checkout, and any other value the image pager. Each branch casts the
 * owner to its injectable base, checks and sets that base's injected flag, and passes the activity
 * to the matching interface taken from generatedComponent(), so each activity is handled once.
 */
package app.activityresult;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.activity.ComponentActivity;
import app.checkout.CheckoutInjectableActivity;
import app.checkout.CheckoutInjector;
import app.ui.activity.BaseInjectActivity;
import app.ui.activity.DriveUpSearchLocationListener;
import app.ui7.ImagePagerActivityInjector;
import app.ui7.InjectableBaseActivity;
import com.soldevex.checkout.ui.view.CheckoutActivity;
import com.soldevex.common.ui.activity.ImagePagerActivity;
import com.soldevex.feature.checkout.ui.activity.SmsPreferencesActivity;
import com.soldevex.feature.searchparking.ui.activity.DriveUpSearchLocationActivity;

public final class MultiContextListener implements OnContextAvailableListener {
	public final int kind;
	public final ComponentActivity owner;

	/**
	 * owner must extend the base class that its kind casts to; a mismatch surfaces as
	 * ClassCastException on the first context callback.
	 */
	public MultiContextListener(final ComponentActivity owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onContextAvailable(final Context context) {
		switch (kind) {
			case 0: {
				final InjectableSmsPreferencesActivity activity = (InjectableSmsPreferencesActivity) owner;

				if (!activity.injected) {
					// The flag is set before the call, so a throwing inject is not retried on a
					// later callback.
					activity.injected = true;
					((SmsPreferencesInjector) activity.generatedComponent()).inject((SmsPreferencesActivity) activity);
				}

				break;
			}
			case 1: {
				final BaseInjectActivity activity = (BaseInjectActivity) owner;

				if (!activity.injected) {
					activity.injected = true;
					((DriveUpSearchLocationListener) activity.generatedComponent()).onDriveUpSearchLocation((DriveUpSearchLocationActivity) activity);
				}

				break;
			}
			case 2: {
				final CheckoutInjectableActivity activity = (CheckoutInjectableActivity) owner;

				if (!activity.injected) {
					activity.injected = true;
					((CheckoutInjector) activity.generatedComponent()).inject((CheckoutActivity) activity);
				}

				break;
			}
			// Any kind above 2 takes this image pager path, so the owner must be an
			// InjectableBaseActivity that is also an ImagePagerActivity.
			default: {
				final InjectableBaseActivity activity = (InjectableBaseActivity) owner;

				if (!activity.injected) {
					activity.injected = true;
					((ImagePagerActivityInjector) activity.generatedComponent()).injectImagePagerActivity((ImagePagerActivity) activity);
				}

				break;
			}
		}
	}
}
