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
