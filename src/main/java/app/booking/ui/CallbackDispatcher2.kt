/*
 * Routes one callback value to one of six handlers chosen by caseId, casting value and target to
 * the types that handler expects. The branches update a banner list, start checkout, refresh a
 * search empty state, send a re-book event, set up auto-pay or set a spinner selection. Every
 * branch returns Unit, and a target of the wrong type makes its cast throw ClassCastException.
 */
package app.booking.ui

import androidx.lifecycle.lifecycleScope
import app.activityresult.BaseCheckoutActivity2
import com.soldevex.feature.usermanagement.ui.fragment.RegisterUserFragment
import app.account.ConsentWallModel
import kotlinx.coroutines.launch
import app.searchparking.ui2.DriveUpSearchLocationFragment
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment
import coroutinetasks.PendingAction
import checkout.state.BannerRegistry
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import app.checkout5.PreBookCheckoutFormModel
import app.ui.dispatch.BookingsListViewModel

/**
 * A single [Function1] that runs one of several callbacks, chosen by [caseId], against [target].
 */
class CallbackDispatcher2(@JvmField val caseId: Int, @JvmField val target: Any?) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (caseId) {
            3 -> {
                // A null registry passes null rather than a list to submitList.
                val bannerData = value as BannerRegistry?
                (target as PreBookCheckoutActivity).bannerAdapter.submitList(bannerData?.banners)
                return Unit
            }
            4 -> {
                val consentWallModel = value as ConsentWallModel?
                val baseCheckoutActivity = target as BaseCheckoutActivity2<*, *>
                // The launch is in the activity's lifecycleScope, so the coroutine is cancelled
                // when the activity is destroyed.
                baseCheckoutActivity.lifecycleScope.launch {
                    baseCheckoutActivity.startCheckout()
                }
                return Unit
            }
            7 -> {
                val query = value as String?
                val fragment = target as DriveUpSearchLocationFragment
                val binding = fragment.binding
                // The current search results are read from the view model at call time and paired
                // with the new query.
                DriveUpSearchLocationFragment.updateEmptyState(binding, fragment.viewModel.searchResults.value, query)
                return Unit
            }
            22 -> {
                // This cast is non-nullable, so a null value throws here.
                val booking = value as Booking
                // The booking's evCharging flag is passed on as the form's evMode.
                val checkoutFoodForm = PreBookCheckoutFormModel(
                    booking.listing.id,
                    booking.listing.displayIdSafe,
                    evMode = booking.evCharging
                )
                val vmEvent = BookingsListViewModel.BookingsListEvent.OpenReBookCheckoutForPreBook(checkoutFoodForm)
                (target as BookingsListViewModel).send(vmEvent)
                return Unit
            }
            24 -> {
                val isEligible = value as Vehicle?
                if (isEligible != null) {
                    val autoPayEligible = isEligible.isAutoPayEligible
                    val fragment = target as AutoPaySetupFragment
                    if (autoPayEligible) {
                        fragment.viewModel.enableAutoPay(isEligible.id, true)
                    } else {
                        val viewModel = fragment.viewModel
                        // When the vehicle is not auto-pay eligible, a PendingAction with code 4
                        // is queued instead of enabling auto-pay.
                        viewModel.actionQueue.enqueue(PendingAction(4, viewModel, null))
                    }
                }
                return Unit
            }
            else -> {
                // Every caseId not matched above lands here, including unexpected ones.
                val integer = value as Int?
                val view = (target as RegisterUserFragment).binding.addressSection.spinner
                // A null value throws NullPointerException at the !! assertion.
                view.setSelection(integer!!)
                return Unit
            }
        }
    }
}
