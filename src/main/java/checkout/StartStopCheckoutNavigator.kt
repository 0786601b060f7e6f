/*
 * Provides two lambdas for the start/stop checkout. One builds the view model from its factory
 * with a listing id and a vehicle. The other turns a ShowListingForm request into an activity
 * launch that expects a result.
 */
package checkout

import android.content.Intent
import app.checkout.events.ListingFormViewModel.NavCommand.ShowListingForm
import app.checkout.viewmodel.StartStopCheckoutViewModel
import ui.host.NavigationHost
import app.requests.Request
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity

/**
 * Start/stop checkout helpers: the view model creation callback, and the handling of
 * [ShowListingForm] by launching [StartStopCheckoutActivity] for a result.
 */
internal object StartStopCheckoutNavigator {
    fun options(listingId: Int, vehicle: Vehicle?): (StartStopCheckoutViewModel.Factory) -> StartStopCheckoutViewModel =
        { factory ->
            factory.create(listingId, vehicle)
        }

    /**
     * Returns true only for ShowListingForm, which it handles, and false for any other request.
     * The result comes back to the host under requestCode.
     */
    internal fun navigatorFor(host: NavigationHost, requestCode: Int): (Request) -> Boolean =
        { navCommand ->
            if (navCommand is ShowListingForm) {
                val intent = Intent(host.hostActivity, StartStopCheckoutActivity::class.java)
                intent.putExtra("extra_checkout_model", navCommand.formModel)
                host.startActivityForResult(intent, requestCode)
                true
            } else {
                false
            }
        }

}
