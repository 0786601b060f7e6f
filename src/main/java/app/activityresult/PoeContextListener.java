/*
 * Runs injection when the owner's context becomes available, with the path chosen by kind. Kind 0
 * injects a PoeCheckoutActivity once, guarded by the injected flag of InjectablePoeActivity. Every
 * other kind calls the consent web-view activity base's own inject method, with no guard here.
 */
package app.activityresult;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.dialog2.BaseActivity;
import app.ui7.ConsentManagementWebViewActivityBase;
import com.soldevex.feature.checkout.ui.activity.PoeCheckoutActivity;

public final class PoeContextListener implements OnContextAvailableListener {
	public final int kind;
	public final BaseActivity owner;

	public PoeContextListener(final BaseActivity owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onContextAvailable(final Context context) {
		switch (kind) {
			case 0: {
				// The owner must be both an InjectablePoeActivity and a PoeCheckoutActivity, or a
				// cast throws.
				final InjectablePoeActivity activity = (InjectablePoeActivity) owner;

				if (!activity.injected) {
					// The flag is set before inject, so it stays true even if inject fails.
					activity.injected = true;
					((PoeCheckoutInjector) activity.generatedComponent()).inject((PoeCheckoutActivity) activity);
				}

				break;
			}
			default: {
				((ConsentManagementWebViewActivityBase) owner).inject();
			}
		}
	}
}
