/*
 * Dialog showing the best-price guarantee text, taken as HTML from a feature flag, with two
 * buttons wired to click listeners.
 */
package app.pricing.guarantee

import com.soldevex.jp.R

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import app.activityresult.MultiClickListener as MultiActionClickListener2
import app.activityresult.MultiClickListener
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.ui.binding.DialogBestItemPriceBinding
import androidx.appcompat.app.AlertDialog as AlertDialog2

public class BestPriceGuaranteeDialog(
    context: Context,
    private val featureFlagManager: FeatureFlagSource,
) : AlertDialog2(context, R.style.Base_Theme_NextToneBox) {

    init {
        // Color 0 is fully transparent, so only the inflated layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = DialogBestItemPriceBinding.inflate(LayoutInflater.from(context))
        view.actionButton.setOnClickListener(MultiActionClickListener2(10, this))
        view.closeButton.setOnClickListener(MultiClickListener(10, this))
        // The flag is read with a null default, and a null or non-String value makes the cast
        // throw. Compact mode separates block elements with single newlines.
        view.message.text = Html.fromHtml(
            featureFlagManager.getFlag(
                FeatureFlagKey<String?>(null, "best_price_guarantee_modal_text"),
            ) as String,
            Html.FROM_HTML_MODE_COMPACT
        )
        // This runs after super.onCreate, so the binding's root replaces the dialog's built-in
        // content.
        setContentView(view.root)
    }
}
