/*
 * Inflates the banner layout without letting the inflater attach it, adds it to the parent only
 * when asked, and wraps the view in its generated binding.
 */
package app.checkout.ui2

import com.soldevex.core.databinding.WidgetCheckoutBannerAlertBinding
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates the checkout banner alert layout and binds it.
 */
object CheckoutBannerInflater : (LayoutInflater, ViewGroup?, Boolean) -> WidgetCheckoutBannerAlertBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): WidgetCheckoutBannerAlertBinding {
        val view = inflater.inflate(2131624498, parent, false)
        // Requires a non-null parent when attachToRoot is true, or the !! throws.
        if (attachToRoot) parent!!.addView(view)
        return WidgetCheckoutBannerAlertBinding.bind(view)
    }
}
