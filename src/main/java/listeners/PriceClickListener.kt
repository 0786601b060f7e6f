package listeners

import androidx.car.app.model.OnClickListener
import checkout.model2.CheckoutEnd
import com.soldevex.feature.checkout.screens.CheckoutScreen
import com.soldevex.feature.listing.ui.screens.ListingPricesScreen
import app.listing.data.ListingPrices

/**
 * A row of the car's listing prices: opens the checkout of the listing for that duration, with the
 * price on the pay button.
 */
class PriceClickListener(private val screen: ListingPricesScreen, private val price: ListingPrices) : OnClickListener {
    override fun onClick() {
        val formModel = screen.pricesRepository.copy(
            startDateTime = price.startDate,
            endDateTime = CheckoutEnd.EndDateTime(price.endDate),
        )
        screen.screenManager.push(
            CheckoutScreen(screen.carContext, screen.application, formModel, price.price.formatted.orEmpty())
        )
    }
}
