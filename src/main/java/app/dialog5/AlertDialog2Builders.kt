package app.dialog5

import android.content.DialogInterface

/** Sets the headline from a string resource (the builder's [AlertDialogV2.Builder.titleRes]). */
fun AlertDialogV2.Builder.title(titleRes: Int): AlertDialogV2.Builder = apply { this.titleRes = titleRes }

/** Sets the negative button's label and what it does (null: it only closes the dialog). */
fun AlertDialogV2.Builder.negativeButton(
    negativeButtonRes: Int,
    negativeHandler: ((DialogInterface, Int) -> Any?)?
): AlertDialogV2.Builder = setNegativeButtonRes(negativeButtonRes).setNegativeHandler(negativeHandler)

/** Sets the message text. */
fun AlertDialogV2.Builder.dialogMessage(message: CharSequence): AlertDialogV2.Builder = apply { this.message = message }

/** Sets the footnote text under the message. */
fun AlertDialogV2.Builder.footnote(footnote: CharSequence): AlertDialogV2.Builder = apply { this.footnote = footnote }

/** Sets the negative button's label and its action. */
fun AlertDialogV2.Builder.negativeButton(negativeText: String, action: () -> Unit): AlertDialogV2.Builder =
    apply { this.negativeText = negativeText; this.negativeHandler = { _, _ -> action() } }

/** Runs [listener] once the dialog has gone, however it was closed. */
fun AlertDialogV2.Builder.onDismissListener(listener: DialogInterface.OnDismissListener): AlertDialogV2.Builder =
    apply { this.pendingAction = { dialog -> listener.onDismiss(dialog) } }

/** Runs [action] when the dialog is cancelled (back or a tap outside). */
fun AlertDialogV2.Builder.onCancel(action: () -> Unit): AlertDialogV2.Builder = apply { this.onCancel = action }
