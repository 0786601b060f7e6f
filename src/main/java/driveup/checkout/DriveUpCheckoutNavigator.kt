/*
 * Opens drive-up checkout for the given checkout data. A feature flag is read on every call and
 * picks the intent. Either the intent factory builds it, or CheckoutActivity gets it directly. The
 * intent is then started from the injected context.
 */
package driveup.checkout

import android.content.Context
import android.content.Intent
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.launcher.DriveUpIntentFactory
import checkout.model.DriveUpCheckoutData
import com.soldevex.checkout.ui.view.CheckoutActivity
import driveup2.DriveUpCheckoutModel

class DriveUpCheckoutNavigator(
    private val context: Context,
    private val featureFlagManager: FeatureFlagSource,
    private val onDemandNavigation: DriveUpIntentFactory,
) {
    fun startCheckout(driveUpCheckoutData: DriveUpCheckoutData) {
        // The flag value is cast to Boolean, so this key must yield a Boolean. The listing id goes
        // through toInt on both branches.
        val intent = if (featureFlagManager.getFlag(FeatureFlagKey(false, "on_demand_flow_v2_enabled")) as Boolean) {
            onDemandNavigation.createIntent(driveUpCheckoutData.listingId.toInt(), driveUpCheckoutData.countryCode)
        } else {
            // When the flag is off, CheckoutActivity receives a DriveUpCheckoutModel under the
            // "data" extra.
            Intent(context, CheckoutActivity::class.java).apply {
                putExtra(
                    "data",
                    DriveUpCheckoutModel(
                        driveUpCheckoutData.listingId.toInt(),
                        driveUpCheckoutData.listingDisplayId,
                        driveUpCheckoutData.address,
                        driveUpCheckoutData.countryCode,
                        driveUpCheckoutData.isUSListing,
                    )
                )
            }
        }
        context.startActivity(intent)
    }
}
