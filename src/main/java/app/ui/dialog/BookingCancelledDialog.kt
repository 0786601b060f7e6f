package app.ui.dialog

import app.dialog5.AlertDialogV2
import app.format.MessageFormatter
import com.soldevex.jp.R
import payment.Refund

/**
 * The dialog that confirms a cancelled booking: the refund's message from the server (its lines joined by
 * MessageFormatter's rule), or the plain cancelled message when there is none. Closing it runs [onClose].
 */
fun createBookingCancelledDialog(refund: Refund, @Suppress("UNUSED_PARAMETER") formatter: MessageFormatter, onClose: () -> Unit): AlertDialogV2.Builder =
    AlertDialogV2.Builder().apply {
        // The title is the dialog's headline; the text goes under it.
        titleRes = R.string.dialog_booking_cancelled_title
        val text = MessageFormatter.joinNonEmptyLines(refund.message)
        if (text.isNullOrEmpty()) footnoteRes = R.string.dialog_booking_cancelled_message else footnote = text
        positiveButtonRes = R.string.close
        positiveAction = onClose
        cancelable = false
    }
