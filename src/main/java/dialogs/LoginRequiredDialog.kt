package dialogs

import android.content.Context
import app.dialog5.AlertDialogV2
import com.soldevex.jp.R

/**
 * The dialog shown when the checkout needs a signed-in user: it says so, and its button runs
 * [onConfirm] (the screen closes).
 */
fun createDialog(onConfirm: () -> Unit, context: Context): AlertDialogV2.Builder =
    AlertDialogV2.Builder()
        .setMessageRes(R.string.login_to_continue)
        .setPositiveButton(R.string.button__ok) { _, _ -> onConfirm() }
