/*
 * Dispatches a one-argument callback by ordinal to a target that each branch casts to its own
 * type: a nearby listing click, a voucher binding, a drop-pin search launch, or a charger
 * selection. Each branch casts p1 and returns Unit, and any ordinal other than 8, 2 and 16 takes
 * the last branch.
 */
package app.callbacks

import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.soldevex.ondemand.OnDemandActivity
import app.ev.domain.Charger
import com.soldevex.feature.bookings.ui.fragment.ChargingFragment
import app.ui.binding.ResultsBinding
import checkoutviews.VoucherViews
import checkout.model2.UserConcession as ParkingVoucher
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import app.analytics4.Ampli
import app.analytics4.RecentSpaceClickEvents
import app.listings.NearbyListing
import androidx.lifecycle.viewModelScope
import driveup.search.viewmodel.NavigateToCheckoutJob
import driveup.search.viewmodel.SearchDriveUpViewModel
import kotlinx.coroutines.launch

class UnaryCallbackDispatcher(
    val ordinal: Int,
    val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (ordinal) {
        8 -> {
            val listing = p1 as NearbyListing
            val vm = target as SearchDriveUpViewModel
            Ampli.recentSpaceClickEvents(vm.ampli, RecentSpaceClickEvents(4))
            vm.setDriveUpOnly(true)
            // The checkout job runs in viewModelScope, so it is cancelled if the view model is
            // cleared.
            vm.viewModelScope.launch { NavigateToCheckoutJob(vm, listing)(this) }
            Unit
        }
        2 -> {
            val binding = (target as PoaCheckoutActivity).binding as ResultsBinding
            VoucherViews.bind(binding.parkingVoucher, p1 as ParkingVoucher)
            Unit
        }
        16 -> {
            val origin = p1 as LatLng
            val activity = target as OnDemandActivity
            val intent = activity.navigator.createDropPinSearchIntent(
                activity,
                origin,
                origin,
                true
            )
            // Flags are added before startActivity, since they are read when the intent is
            // launched.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            Unit
        }
        else -> {
            val results = p1 as List<*>
            // Empty results leave the selection unchanged. Otherwise the first result becomes the
            // selection and must be a Charger.
            if (results.isNotEmpty()) {
                (target as ChargingFragment).chargingViewModel.chargerRequest = results.first() as Charger
            }
            Unit
        }
    }
}
