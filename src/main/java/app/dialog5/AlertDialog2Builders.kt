package app.dialog5

import android.content.DialogInterface

/** Sets the headline from a string resource (the builder's [AlertDialog2.Builder.titleRes]). */
fun AlertDialog2.Builder.title(titleRes: Int): AlertDialog2.Builder = apply { this.titleRes = titleRes }

/** Sets the negative button's label and what it does (null: it only closes the dialog). */
fun AlertDialog2.Builder.negativeButton(
    negativeButtonRes: Int,
    negativeHandler: ((DialogInterface, Int) -> Any?)?
): AlertDialog2.Builder = setNegativeButtonRes(negativeButtonRes).setNegativeHandler(negativeHandler)
