/*
 * Runs injection when the owning activity's context becomes available, choosing the path by kind.
 * Kind 0 injects an extend-checkout activity once through its generated component, guarded by the
 * activity's injected flag. Every other kind calls the web-view activity base's own inject method,
 * with no guard here.
 */
package app.activityresult;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.dialog2.BaseActivity;
import app.ui7.AddEvPaymentWebViewActivityBase;
import com.soldevex.feature.checkout.ui.activity.ExtendCheckoutActivity;

public final class InjectionContextListener implements OnContextAvailableListener {
	public final int kind;
	public final BaseActivity owner;

	public InjectionContextListener(final BaseActivity owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onContextAvailable(final Context context) {
		switch (kind) {
			case 0: {
				// The owner must be both an InjectableExtendActivity and an
				// ExtendCheckoutActivity, or a cast throws.
				final InjectableExtendActivity activity = (InjectableExtendActivity) owner;

				if (!activity.injected) {
					// The flag is set before inject runs, so it stays true even if inject throws.
					activity.injected = true;
					((ExtendCheckoutInjector) activity.generatedComponent()).inject((ExtendCheckoutActivity) activity);
				}

				break;
			}
			default: {
				((AddEvPaymentWebViewActivityBase) owner).inject();
			}
		}
	}
}
