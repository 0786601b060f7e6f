/*
 * Turns a ShowPoaCheckout request into one of three screen launches, chosen by feature flags
 * checked in order: the on-demand intent, then the drive-up checkout, else the POA checkout
 * activity started for a result. PoaNavigator wraps this handler as its request handler.
 */
package app.checkout.navigation

import android.content.Intent
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.launcher.DriveUpIntentFactory
import app.requests.Request
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import driveup.checkout.DriveUpCheckoutNavigator
import checkout.model.DriveUpCheckoutData
import ui.host.NavigationHost

internal class PoaNavHandler(
    val requestCode: Int,
    val androidNavigator: NavigationHost,
    val featureFlagManager: FeatureFlagSource,
    val checkoutNavigation: DriveUpCheckoutNavigator,
    val onDemandNavigation: DriveUpIntentFactory,
) : (Request) -> Boolean {

    override fun invoke(request: Request) = when (request) {
        is PoaNavCommand.ShowPoaCheckout -> {
            // The on-demand flag wins over the VRM-page flag, and only the listing id and country
            // code go on to the intent.
            if (featureFlagManager.getFlag(FeatureFlagKey(false, "on_demand_flow_v2_enabled"))) {
                androidNavigator.startActivity(
                    onDemandNavigation.createIntent(
                        listingId = request.formModel.listingId,
                        countryCode = request.formModel.listingCountryCode
                    )
                )
            } else if (featureFlagManager.getFlag(FeatureFlagKey(false, "new_vrm_page_enabled"))) {
                // A null address or country code becomes an empty string. isUSListing is true only
                // when the country code is exactly US, so a null code gives false.
                checkoutNavigation.startCheckout(
                    DriveUpCheckoutData(
                        listingId = request.formModel.listingId.toString(),
                        listingDisplayId = request.formModel.listingDisplayId,
                        address = request.formModel.listingAddress.orEmpty(),
                        countryCode = request.formModel.listingCountryCode.orEmpty(),
                        isUSListing = request.formModel.listingCountryCode == "US"
                    )
                )
            } else {
                val intent = Intent(androidNavigator.hostActivity, PoaCheckoutActivity::class.java)
                intent.putExtra("EXTRA_FORM_MODEL", request.formModel)
                // Started for a result under requestCode, unlike the on-demand route, which starts
                // the activity without one.
                androidNavigator.startActivityForResult(intent, requestCode)
            }
            // Returns true for every ShowPoaCheckout, whichever route ran, and false for any other
            // request.
            true
        }


        else -> false
    }
}
