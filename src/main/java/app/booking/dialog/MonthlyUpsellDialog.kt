/*
 * Shows a monthly upsell card in a dialog. onCreate inflates the card layout and fills it from the
 * optional config. The primary button calls onSearchMonthly and the secondary calls
 * onSearchHourly. The image button records a popup_completed analytics event and then dismisses
 * the dialog. The binding is only set in onCreate, so trackInteraction must not run before it.
 */
package app.booking.dialog

import com.soldevex.jp.R

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import app.analytics4.OfferResponseEvents
import app.analytics4.ampli
import app.home.content.DeferredAction
import app.providers2.MonthlyUpsellConfig
import app.searchparking.ui3.HourlyCallback
import app.ui.binding.LayoutCardActionsBinding
import androidx.appcompat.app.AppCompatDialog

class MonthlyUpsellDialog(
    context: Context,
    region: String,
    private val content: MonthlyUpsellConfig?,
    private val onSearchMonthly: () -> Any?,
    val onSearchHourly: HourlyCallback,
) : AppCompatDialog(context, R.style.ThemeOverlay_SoldeVex_MaterialAlertDialog_Custom) {

    companion object {
        const val POPUP_NAME_MONTHLY = "monthly_upsell_modal"
    }

    init {
        // Replaces the theme's window background with a transparent one, leaving only the inflated
        // card drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Reads the labels currently on the buttons, so the event reports the config's CTAs, or the
     * layout's own text when the config is null.
     */
    private fun trackInteraction(
        interaction: OfferResponseEvents.ResponseStatus? = null,
    ) {
        val acceptCta = binding.primaryButton.text.toString()
        val declineCta = binding.secondaryButton.text.toString()
        val event = OfferResponseEvents()
        event.eventType = "popup_completed"
        // The spread adds popup_interaction only for a non-null interaction; with null the map has
        // four keys instead of five.
        event.eventProperties = mutableMapOf(
            "mobile_web" to false,
            "popup_accept_cta" to acceptCta,
            "popup_decline_cta" to declineCta,
            *(if (interaction != null) arrayOf("popup_interaction" to interaction.value) else arrayOf()),
            "popup_name" to POPUP_NAME_MONTHLY,
        )
        ampli.track(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_card_actions, null, false)
        binding = LayoutCardActionsBinding.bind(rootView)
        // With a null config nothing is overwritten and the layout's default texts remain.
        content?.let { promo ->
            binding.titleText.text = promo.title
            binding.bodyText.text =
                Html.fromHtml(promo.body, Html.FROM_HTML_MODE_COMPACT)
            binding.primaryButton.text = promo.acceptCta
            binding.secondaryButton.text = promo.declineCta
            binding.footerText.text = promo.footer
        }
        // These two buttons neither dismiss nor track; only the image button does both.
        binding.primaryButton.setOnClickListener { onSearchMonthly() }
        binding.secondaryButton.setOnClickListener { onSearchHourly() }
        binding.imageButton.setOnClickListener {
            trackInteraction(
                OfferResponseEvents.ResponseStatus.defaultType,
            )
            dismiss()
        }
        setContentView(rootView)
    }

    /**
     * Accessing it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutCardActionsBinding
}
