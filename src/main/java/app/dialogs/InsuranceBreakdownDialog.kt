/*
 * Shows the insurance fee, premium fee and total from one breakdown in a dialog with a transparent
 * background, and its button closes the dialog.
 */
package app.dialogs

import com.soldevex.jp.R

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.ui.binding.ButtonTextsBinding
import checkout.model2.InsuranceBreakdown
import androidx.appcompat.app.AppCompatDialog

class InsuranceBreakdownDialog(
    context: Context , val insuranceBreakdown: InsuranceBreakdown
) : AppCompatDialog(context, R.style.NoBackgroundDialogTheme) {

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ButtonTextsBinding.inflate(layoutInflater)
        // Each amount is shown as its preformatted text and is not computed here.
        with(insuranceBreakdown) {
            binding.insuranceFee.text = insuranceFee.formatted
            binding.insPremiumFee.text = insurancePremiumFee.formatted
            binding.totalFee.text = totalFee.formatted
        }
        // Type 0 makes ClickDispatcher cast this dialog back and dismiss it.
        binding.button.setOnClickListener(ClickDispatcher(0, this))
        setContentView(binding.root)
    }
}
