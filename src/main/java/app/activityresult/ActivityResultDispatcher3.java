/*
 * Routes an activity result to one of several handlers, picked by the kind given at construction,
 * and casts the shared target and result to the types that branch needs. Kind 0 reloads tariffs
 * for the start-stop checkout's current listing and clears its sessionLoaded flag. Kind 1 turns a
 * confirmed pending attachment URI into an upload file, or reports cancellation. Kind 2, and every
 * other value, forward the result to static handlers on the financial-connections launcher and the
 * Google Pay launcher activity.
 */
package app.activityresult;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.checkout3.ActiveSessionStartAction;
import app.checkout3.StartStopCheckoutViewModel;
import app.messaging.AttachmentState;
import app.messaging.UploadFileFactory;
import app.messaging5.UploadFile;
import app.ui3.SwitchLambda;
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity;
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing;
import com.stripe.android.financialconnections.FinancialConnectionsSheetForTokenResult;
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultForTokenCallback;
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForTokenLauncher;
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity;
import googlepay.GooglePayResult;

public final class ActivityResultDispatcher3 implements ActivityResultCallback {
	/**
	 * Chooses the branch in onActivityResult; 0, 1 and 2 have their own cases, and every other
	 * value takes the default.
	 */
	public final int kind;
	/**
	 * Receiver of the result. Its runtime type must match the cast the chosen kind applies, or a
	 * ClassCastException is thrown.
	 */
	public final Object target;

	public ActivityResultDispatcher3(final int kind, final Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onActivityResult(final Object result) {
		final Object target = this.target;

		switch (kind) {
			case 0: {
				final Boolean granted = (Boolean) result;
				final int noResult = StartStopCheckoutActivity.NO_RESULT;

				final StartStopCheckoutViewModel viewModel =
						(StartStopCheckoutViewModel) ((StartStopCheckoutActivity) target).getViewModel();
				// The flag is read before it is reset below, so the new ActiveSessionStartAction
				// captures the value from before this result.
				final boolean sessionLoaded =
						((StartStopCheckoutActivity) target).sessionLoaded;
				final JpListing currentList = viewModel.getListingUseCase.listing.getValue();
				// With no listing loaded, nothing is fetched, but sessionLoaded is still cleared
				// after this block.
				if (currentList != null) {
					viewModel.activeSessionCallback =
							new ActiveSessionStartAction(viewModel, sessionLoaded, currentList, false);
					viewModel.fetchTariffs(
							currentList.getId(), true);
				}

				((StartStopCheckoutActivity) target).sessionLoaded = false;
				break;
			}
			case 1: {
				// Unboxing a null result would throw. False does nothing, so pendingUri and both
				// callbacks stay as they were.
				if ((Boolean) result) {
					final AttachmentState attachmentState = (AttachmentState) target;
					final Uri uri = attachmentState.pendingUri;
					if (uri != null) {
						final UploadFile uploadFile = UploadFileFactory.create(
								attachmentState.source,
								uri);
						final SwitchLambda onUploaded = attachmentState.onUploaded;
						if (onUploaded != null) {
							onUploaded.invoke(uploadFile);
						}
						// Clearing the callback after use means a repeated positive result for the
						// same URI builds a file but delivers it to no one.
						attachmentState.onUploaded = null;
					} else {
						// onCancelled is invoked without a null check, so it must be set whenever
						// a true result can arrive with no pending URI.
						attachmentState.onCancelled.invoke();
					}
				}
				break;
			}
			case 2: {
				FinancialConnectionsSheetForTokenLauncher.b(
						(FinancialConnectionsSheetResultForTokenCallback) target,
						(FinancialConnectionsSheetForTokenResult) result);
				break;
			}
			// Reached for any kind other than 0, 1 and 2, so such a dispatcher must hold a
			// GooglePayLauncherActivity and receive a GooglePayResult.
			default: {
				GooglePayLauncherActivity.Q(
						(GooglePayLauncherActivity) target,
						(GooglePayResult) result);
			}
		}
	}
}
