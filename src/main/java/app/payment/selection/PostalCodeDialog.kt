/*
 * Shows a full-screen, non-cancelable overlay that asks for a postal code, built from the card
 * input overlay layout. The factory gives the window a transparent background and stores the two
 * callbacks, which onCreate wires to the close icon and the update button. The update button
 * passes the text on only when it is non-empty and otherwise shows an inline error. Neither path
 * dismisses the dialog, so the callbacks must close it.
 */
package app.payment.selection

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import app.dialog2.BaseActivity
import app.ui.binding.CardInputOverlayBinding
import androidx.appcompat.app.AlertDialog as AlertDialog2

class PostalCodeDialog(context: Context, theme: Int) :
    AlertDialog2(
        context,
        theme
    ) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is installed, so this call comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val view: View = LayoutInflater.from(context).inflate(app.soldevex.R.layout.card_input_overlay, null, false)
        val binding = CardInputOverlayBinding.bind(view)
        binding.imgClose.setOnClickListener {
            onNegativeClickListener?.invoke()
        }
        binding.btnUpdate.setOnClickListener {
            val postalCode = binding.etPostalCode.text?.toString()
            // Null text is rejected along with empty text, but whitespace-only input counts as
            // non-empty and is passed on unchanged.
            if (postalCode.isNullOrEmpty()) {
                binding.etPostalCode.setError("Please enter a valid postal code")
            } else {
                onPostalCodeProvided?.invoke(postalCode)
            }
        }
        setContentView(view)
        // Back presses and outside taps do nothing, so the only exits are the close icon and the
        // update button.
        setCancelable(false)
    }

    /**
     * Both callbacks are nullable, so on a dialog built without the factory, taps are silently
     * ignored.
     */
    var onNegativeClickListener: (() -> Unit)? = null
    var onPostalCodeProvided: ((String) -> Unit)? = null

    object DialogFactory {
        fun create(context: BaseActivity, onNegativeClickListener: () -> Unit, onPostalCodeProvided: (String) -> Unit) =
            PostalCodeDialog(
                context,
                app.soldevex.R.style.App_Theme_AlertDialog_Fullscreen
            ).apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.requestFeature(Window.FEATURE_NO_TITLE)
                this.onNegativeClickListener = onNegativeClickListener
                this.onPostalCodeProvided = onPostalCodeProvided
            }
    }

    override fun show() {
        super.show()
        window
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
