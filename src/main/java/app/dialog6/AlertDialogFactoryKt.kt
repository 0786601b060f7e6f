/*
 * Builds four alert dialog configurations: a refund notice, a permission-denied prompt, a login
 * error and a manual payment method offer. Each function fills an AlertDialogV2.Builder and
 * returns it unbuilt, so showing the dialog is left to the caller. All strings are resolved from
 * resources when the builder is created. Caller callbacks are not set as handlers directly. They
 * are wrapped in dispatcher objects and attached to buttons.
 */
package app.dialog6

import com.soldevex.jp.R

import android.Manifest
import android.content.Context
import app.booking.ActionDispatcher
import app.booking.ContainerMapper
import app.booking.DispatchFunction2B
import app.booking.DispatchFunction2C
import app.checkout3.CallbackDispatcher2
import app.dialog2.BaseActivity
import app.dialog5.AlertDialogV2
import app.format.MessageFormatter
import androidx.core.app.ActivityCompat
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyForegroundColor
import app.text.spans.applyTypefaceWithDefaults
import app.text.spans.setAbsoluteSize
import app.ui4.DimensionUtils
import app.units.Dimension
import com.soldevex.networkutil.exceptions.ApiException
import featureflags.ApiErrorMessages
import payment.Refund
import payment.isFullCashPayment
import payment.isFullWalletRefund
import payment.isSplitRefund

fun buildRefundDialog(
    refund: Refund,
    textFactory: MessageFormatter,
    showCancellationPolicyCallback: () -> Unit,
): AlertDialogV2.Builder {
    // A null or non-positive refund amount gives the full body. Only a positive amount gives the
    // partial body: 5.0 is partial, while null becomes 0.0 and is full.
    val dialogBody = if ((refund.refundAmount?.value ?: 0.0) > 0.0) {
        R.string.refund_dialog_body_partial
    } else {
        R.string.refund_dialog_body_full
    }
    // The first predicate that matches wins, so a refund that passes both the wallet and split
    // checks gets the wallet text. Anything unmatched falls back to the generic details string.
    val dialogFooter = with(textFactory.context) {
        when {
            refund.isFullWalletRefund() -> getString(R.string.refund_dialog_details_full_wallet)
            refund.isFullCashPayment() -> getString(R.string.refund_dialog_details_full_cash)
            refund.isSplitRefund() -> getString(R.string.refund_dialog_details_split)
            else -> getString(R.string.refund_dialog_details_fallback)
        }
    }

    return AlertDialogV2.Builder().apply {
        messageRes = dialogBody
        footnote = dialogFooter
        // OK sits in the negative slot with no handler, so the only wired action is the
        // cancellation policy button.
        negativeButtonRes = R.string.ok
        negativeHandler = null
        // The cancellation policy button runs showCancellationPolicyCallback through this dispatcher.
        setPositiveButton(R.string.cancellation_policy, DispatchFunction2B(11, showCancellationPolicyCallback))
    }
}

fun buildPermissionDialog(activity: BaseActivity, permissions: Array<out String>): AlertDialogV2.Builder {
    // Only the first permission is checked for a rationale; an interrupted request's empty array
    // checks the camera, which both callers ask for.
    val askAgain = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions.firstOrNull() ?: Manifest.permission.CAMERA)
    // The label and the handler below both come from the same askAgain flag, so changing one
    // branch means changing the other. A true flag pairs the enable-access label with
    // ContainerMapper, and a false one pairs go-to-settings with ActionDispatcher.
    val permissionSnackbarNegativeButtonLabel = when {
        askAgain -> R.string.enable_access
        else -> R.string.go_to_settings
    }
    return AlertDialogV2.Builder().apply {
        setMessage(R.string.send_logs_permission_denied_title)
        footnoteRes = R.string.send_logs_permission_denied_body
        // Cancel is placed in the positive slot and the permission action in the negative slot,
        // which is the reverse of the other dialogs here.
        setPositiveButton(R.string.cancel, null)
        negativeButtonRes = permissionSnackbarNegativeButtonLabel
        negativeHandler =
            when {
                askAgain -> ContainerMapper(6, activity)
                else -> ActionDispatcher(6, activity)
            }
    }
}

fun buildErrorDialog(
    context: Context,
    errorMessage: String?,
    exception: ApiException,
    redirectToLoginCallback: () -> Unit,
): AlertDialogV2.Builder =
    AlertDialogV2.Builder().apply {
        setDestructive()
        messageRes = R.string.login_error_title
        // ApiErrorMessages gets the API error plus a preformatted fallback. A null errorMessage is
        // first replaced by the generic login error, and the result is then inserted into the
        // fallback body format.
        footnote = ApiErrorMessages.buildErrorMessage(
            supportError = exception.apiError,
            context = context,
            fallbackErrorMessage = (errorMessage ?: context.getString(R.string.generic_login_error)).let {
                context.getString(R.string.login_error_body_fallback, it)
            }
        )
        negativeButtonRes = R.string.forgot_password_go_back
        // Going back runs redirectToLoginCallback through the dispatcher, while contact support
        // has no handler.
        negativeHandler = DispatchFunction2B(11, redirectToLoginCallback)
        setPositiveButton(R.string.contact_support, null)
    }

fun buildAddManualPaymentMethodDialog(
    addManualPaymentMethodCallback: () -> Unit,
    context: Context,
): AlertDialogV2.Builder =
    AlertDialogV2.Builder().apply {

        // set booleans
        useAltLayout = true

        // set dialog message
        message = ResourceSpannableBuilder(context, context.getString(R.string.dialog_title_manual_payment_method)).apply {
            // The title is styled in primary color, at 20 converted to pixels for this context, in
            // the bold typeface. The footnote below uses the same color at 15 with the book
            // typeface.
            applyForegroundColor(
                R.color.colorPrimary
            )

            // set font-size
            setAbsoluteSize(DimensionUtils.toPixels(20, context))

            applyTypefaceWithDefaults(R.font.gotham_bold)
        }

        // set dialog footnote
        footnote = ResourceSpannableBuilder(context, context.getString(R.string.dialog_body_manual_payment_method)).apply {
            applyForegroundColor(
                R.color.colorPrimary
            )

            // set font-size
            setAbsoluteSize(DimensionUtils.toPixels(15, context))

            applyTypefaceWithDefaults(R.font.lib_inter_book)
        }

        // set dialog negative button CTA
        negativeButtonRes = R.string.dialog_negative_cta_manual_payment_method
        negativeHandler = Dimension(9)

        // set dialog positive button CTA w/ callback
        setPositiveButton(
            positiveButtonRes = R.string.dialog_positive_cta_manual_payment_method,
            positiveHandler = CallbackDispatcher2(7, addManualPaymentMethodCallback)
        )
    }
