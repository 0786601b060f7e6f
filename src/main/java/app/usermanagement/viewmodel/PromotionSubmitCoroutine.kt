/*
 * Redeems a promotion code in viewModelScope and turns the outcome into a dialog or navigation
 * event on the PromotionsViewModel it extends. The loading state is hidden as soon as the
 * repository returns, before either branch runs. On success, a server-supplied success message
 * takes priority. Otherwise the type from promotionErrorType picks either a completion message
 * leading to PromotionAdded or a redeemed dialog, and any other type shows nothing. On failure,
 * three known API error codes map to specific messages, and every other error goes to showError.
 */
package app.usermanagement.viewmodel

import com.soldevex.jp.R

import analytics.AnalyticsProvider
import androidx.lifecycle.viewModelScope
import app.dialog5.AlertDialogV2
import app.dialogs.createErrorDialogBuilder
import app.ui6.setRetryAction
import app.viewstate.Event
import com.soldevex.networkutil.exceptions.ApiException
import featureflags.ApiErrorMessages
import kotlinx.coroutines.launch
import app.viewstate.hide
import app.viewstate.setBuilderState

/**
 * Redeems the given promotion code and shows the outcome as a dialog.
 */
fun PromotionsViewModel.submitPromotion(code: String) {
	viewModelScope.launch {
		promotionRepository
			.redeemPromotion(code)
			.also { hide() }
			.fold(
				{ promotionResponse ->
					analytics.fetchConfig(R.string.analytics_promotion_redeemed, AnalyticsProvider.FIREBASE)
					val promotion = promotionResponse.promotion
					val type = promotionErrorType(promotion.code)
					val successMessage = promotionResponse.meta?.successMessage
					// The server message wins over the type checks, and PromotionAdded is emitted
					// only when this dialog is dismissed.
					if (successMessage != null) {
						val builder = AlertDialogV2.Builder()
						builder.message = successMessage
						builder.negativeButtonRes = R.string.ok
						builder.negativeButtonAction = null
						builder.onDismiss {
							delegateEvents.value = Event(
								PromotionsViewModel.NavigationEvent.PromotionAdded(promotion)
							)
						}
						setBuilderState(builder)
					} else if (type == PromotionsViewModel.PromotionErrorType.PROMOTION) {
						showComplete(
							messageRes = R.string.promotion_successfully_added,
							onComplete = { PromotionsViewModel.NavigationEvent.PromotionAdded(promotion) }
						)
					} else if (type == PromotionsViewModel.PromotionErrorType.VALIDATION) {
						val bookingId = promotion.bookingId
						val refundAmount = promotion.refundAmount
						// Details appear only when both the booking id and the refund amount are
						// present. A refund amount whose formatted text is null inserts an empty
						// string.
						val message = if (bookingId != null && refundAmount != null) {
							context.getString(
								R.string.promotion_successfully_redeemed_details,
								refundAmount.formatted ?: "",
								bookingId
							)
						} else {
							context.getString(R.string.promotion_successfully_redeemed_no_details)
						}
						val builder = AlertDialogV2.Builder()
						builder.titleRes = R.string.promotion_successfully_redeemed
						builder.message = message
						builder.negativeButtonRes = R.string.done
						builder.negativeButtonAction = null
						setBuilderState(builder)
					}
				},
				{ throwable ->
					if (throwable is ApiException) {
						// Any code other than these three yields null and falls back to the
						// generic error path.
						val resId = when (throwable.apiError.code) {
							"promo.doesnt_exist" -> R.string.promotion_does_not_exist
							"promo.already_redeemed" -> R.string.promotion_already_redeemed
							"promo.unredeemed" -> R.string.promotion_unredeemed
							else -> null
						}
						if (resId == null) {
							showError(null, throwable)
						} else {
							val builder = createErrorDialogBuilder()
							builder.message = ApiErrorMessages.getErrorMessageForResource(throwable, context, resId)
							builder.setRetryAction(null)
							setBuilderState(builder)
						}
					} else {
						showError(null, throwable)
					}
				}
			)
	}
}
