package app.dialog5

import android.content.DialogInterface

/** Sets the headline from a string resource (the builder's [AlertDialog2.Builder.titleRes]). */
fun AlertDialog2.Builder.title(titleRes: Int): AlertDialog2.Builder = apply { this.titleRes = titleRes }

/** Sets the negative button's label and what it does (null: it only closes the dialog). */
fun AlertDialog2.Builder.negativeButton(
    negativeButtonRes: Int,
    negativeHandler: ((DialogInterface, Int) -> Any?)?
): AlertDialog2.Builder = setNegativeButtonRes(negativeButtonRes).setNegativeHandler(negativeHandler)

/** Sets the message text. */
fun AlertDialog2.Builder.dialogMessage(message: CharSequence): AlertDialog2.Builder = apply { this.message = message }

/** Sets the footnote text under the message. */
fun AlertDialog2.Builder.footnote(footnote: CharSequence): AlertDialog2.Builder = apply { this.footnote = footnote }

/** Sets the negative button's label and its action. */
fun AlertDialog2.Builder.negativeButton(negativeText: String, action: () -> Unit): AlertDialog2.Builder =
    apply { this.negativeText = negativeText; this.negativeHandler = { _, _ -> action() } }

/** Runs [listener] once the dialog has gone, however it was closed. */
fun AlertDialog2.Builder.onDismissListener(listener: DialogInterface.OnDismissListener): AlertDialog2.Builder =
    apply { this.pendingAction = { dialog -> listener.onDismiss(dialog) } }

/** Runs [action] when the dialog is cancelled (back or a tap outside). */
fun AlertDialog2.Builder.onCancel(action: () -> Unit): AlertDialog2.Builder = apply { this.onCancel = action }
