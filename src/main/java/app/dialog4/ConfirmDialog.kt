/*
 * Shows a confirmation dialog that cannot be cancelled and has a transparent window, builds its
 * message in onCreate and wires its two buttons there. The message joins one of two confirm
 * strings to a shared continue string, and only the confirm part gets the extra style. The
 * constructor flag picks the confirm string. Both button listeners get the dialog itself, and the
 * two callbacks are public properties for other code to read.
 */
package app.dialog4

import com.soldevex.jp.R

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import app.checkout.ui2.ActionClickListener2
import app.checkout.ui2.RouterClickListener
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyStyle
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import androidx.appcompat.app.AppCompatDialog

class ConfirmDialog(
    context: Context,
    val onNegativeAction: () -> Unit,
    val onPositiveAction: () -> Unit,
    val useAlternateText: Boolean
) : AppCompatDialog(context, 2132149273) {

    init {
        // This runs in the constructor, before onCreate, so the inflated layout alone draws the
        // dialog's visible surface.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not dismiss the dialog, so only code reached from
        // the buttons or elsewhere closes it.
        setCancelable(false)
        val contentView = View.inflate(context, 2131624065, null)

        val confirmTextResId =
            if (useAlternateText) {
                2132083965
            } else {
                2132083967
            }

        val confirmText = context.getString(confirmTextResId)
        val continueText = context.getString(2132083966)

        // The styled part covers the confirm text and the separating space
        val mainActionStartPosition = confirmText.length + 1
        val mainAction = confirmText + " " + continueText

        val spannableString = ResourceSpannableBuilder(context, mainAction)

        val textView = contentView.findViewById<MaterialTextView>(R.id.textView)!!
        // The range runs from 0 up to the start position. If the confirm text were "Yes", the
        // position would be 4, the message "Yes Go" and the style would cover "Yes ".
        spannableString.applyStyle(2131296269, 2131101322, 0, mainActionStartPosition)
        textView.text = spannableString

        // Both listeners get this dialog, so they can act on it when a button is clicked.
        contentView.findViewById<MaterialButton>(R.id.positiveButton)!!.setOnClickListener(
            RouterClickListener(9, this)
        )

        contentView.findViewById<MaterialButton>(R.id.negativeButton)!!.setOnClickListener(
            ActionClickListener2(6, this)
        )

        setContentView(contentView)
    }
}
