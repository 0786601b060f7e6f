/*
 * Answers navigation requests. A ShowListingForm command opens the start/stop checkout activity
 * with the command's form model as an extra and returns true. Every other request gets false and
 * is left untouched.
 */
package checkout

import android.content.Intent
import app.checkout.navigation.CheckoutEntryPoint
import app.requests.Request
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import ui.host.NavigationHost

/**
 * Opens the start/stop checkout for ShowListingForm; the result arrives under requestCode.
 */
internal class StartStopNavHandler(
    val androidNavigator: NavigationHost,
    val requestCode: Int,
) : (Request) -> Boolean {

    override fun invoke(request: Request): Boolean {
        return when (request) {
            is CheckoutEntryPoint.ListingFormNavCommand.ShowListingForm -> {
                val intent = Intent(androidNavigator.hostActivity, StartStopCheckoutActivity::class.java)
                intent.putExtra("extra_checkout_model", request.formModel)
                // Started for a result, so the checkout's outcome comes back to the host tagged
                // with requestCode.
                androidNavigator.startActivityForResult(intent, requestCode)
                true
            }

            else -> false
        }
    }
}
