/*
 * Maps a checkout item to banner UI state through that item type's toCheckoutBanner and has
 * CheckoutBannerStyler apply the state to the banner view. Only when the state is clickable does
 * it set a root click listener that hands the item to host.
 */
package app.checkout.ui2

import app.activityresult.BannerClickAdapter
import app.adapter.BindingViewHolder
import com.soldevex.core.databinding.WidgetCheckoutBannerAlertBinding
import com.soldevex.feature.checkout.data.model.CheckoutItem
import com.soldevex.feature.checkout.data.model.toCheckoutBanner

/**
 * Binds a checkout banner item and, for clickable banners, routes clicks to [host].
 */
class CheckoutBannerAdapterBinder(
    val host: BannerClickAdapter,
) : (BindingViewHolder<*>, CheckoutItem, Int) -> Unit {
    override fun invoke(holder: BindingViewHolder<*>, item: CheckoutItem, position: Int) {
        // The holder must carry a banner binding, such as one made by CheckoutBannerInflater, or
        // this cast throws ClassCastException.
        val binding = holder.binding as WidgetCheckoutBannerAlertBinding
        val ctx = binding.rootLayout.context

        val bannerUiState = when (item) {
            is CheckoutItem.MonthlyParking -> item.toCheckoutBanner(ctx)
            is CheckoutItem.ListingDisclaimer -> item.toCheckoutBanner()
            is CheckoutItem.NoAvailabilityError -> item.toCheckoutBanner(ctx)
            is CheckoutItem.Unavailable -> item.toCheckoutBanner(ctx)
            is CheckoutItem.OneOffParking -> item.toCheckoutBanner(ctx)
            is CheckoutItem.HourlyParking -> item.toCheckoutBanner(ctx)
            is CheckoutItem.EvCharging -> item.toCheckoutBanner(ctx)
        }
        CheckoutBannerStyler.bindBanner(binding, bannerUiState)

        if (bannerUiState.isClickable) {
            // Kind 0 makes CheckoutClickListener2 pass this item to host on each tap.
            binding.rootLayout.setOnClickListener(CheckoutClickListener2(0, host, item))
        }
    }
}
