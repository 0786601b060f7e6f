package com.soldevex.driveup.search.ui.view

import android.app.Activity
import android.content.Intent
import app.camera3.FeatureFlagKey
import app.listings.NearbyListing
import app.places.LocationType
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.camera3.FeatureFlagSource
import app.location.LocationProvider
import checkout.model.DriveUpCheckoutData
import com.soldevex.domain.place.PlaceItem
import driveup.checkout.DriveUpCheckoutNavigator

/*
 * What the drive-up search screen asks of the activity's injected members, written on the types
 * the activity's injector gives it.
 */

/**
 * Checks out the drive-up spot that [place] stands for, under [name] as its address. Only a place
 * that carries a drive-up result is a spot; the device's own location ([isCurrentLocation]) is
 * none, so nothing starts for it. A missing country becomes "GB", as elsewhere in checkout. The
 * navigator starts checkout from its own context, so [activity] is not needed.
 */
@Suppress("UNUSED_PARAMETER")
fun DriveUpCheckoutNavigator.navigateToCheckout(
    activity: Activity,
    place: PlaceItem,
    name: String,
    isCurrentLocation: Boolean,
) {
    if (isCurrentLocation) return
    val result = place.driveUpSearchResult ?: return
    startCheckout(
        DriveUpCheckoutData(
            listingId = result.resultId.toString(),
            listingDisplayId = result.displayIdOrId,
            address = name,
            countryCode = place.countryCode ?: "GB",
            isUSListing = result.isUSListing,
        )
    )
}

/** The answer to the screen's location prompt: stored as the granted state, as [LocationProvider.onRequestPermissionsResult] does. */
fun LocationProvider.onPermissionResult(granted: Boolean) = setEnabledForUpdates(granted)

/**
 * A change of the query. The flag source the injector gives holds no event sink, so nothing is
 * recorded here.
 */
@Suppress("UNUSED_PARAMETER")
fun FeatureFlagSource.trackSearch(query: String) = Unit

/** The keyboard's search action: the keyboard is put away; the query stays in the field. */
@Suppress("UNUSED_PARAMETER")
fun LocationProvider.search(query: String, keyboard: SoftwareKeyboardController?) {
    keyboard?.hide()
}

/** The answer to the view model's NavigateToListingCheckout (the screen's handler, from NavLambda kind 1). */
fun SearchDriveUpActivity.onListingCheckout(item: NearbyListing, countryCode: String, canCheckout: Boolean) {
    val activity = this
    // Checkout starts only when the flag is on and canCheckout is true. Otherwise the
    // item goes back to the caller as a drive-up PlaceItem.
    if (activity.tracker.getFlag(FeatureFlagKey(false, "new_vrm_page_enabled")) && canCheckout) {
        activity.viewModel.startCheckout(
            DriveUpCheckoutData(
                item.id,
                item.displayId,
                item.title,
                countryCode,
                countryCode == "US",
            ),
        )
    } else {
        val intent = Intent()
        intent.putExtra(
            "key_place_item",
            PlaceItem(type = LocationType.DRIVE_UP, description = item.title, placeId = item.id),
        )
        // -1 is Activity.RESULT_OK. The result is set before finish so the caller
        // receives it under "key_place_item".
        activity.setResult(-1, intent)
        activity.finish()
    }
}
