package app.routes

import androidx.navigation.NavController
import app.listing.data.countryCodeOrDefault
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/**
 * countryCodeOrDefault supplies the country code, because the route requires a non-null String.
 */
fun NavController.navigateToPreCheckout(jpListing: JpListing) {
    this.navigate(
        PreCheckoutRoute(
            listingId = jpListing.id,
            countryCode = jpListing.countryCodeOrDefault()
        )
    )
}

/**
 * Opens the regular checkout for [listing] from the checkout flow's map: its pre-checkout screen,
 * where the vehicle and the times are chosen.
 */
fun navigateToCheckout(navController: NavController, listing: JpListing) {
    navController.navigateToPreCheckout(listing)
}
