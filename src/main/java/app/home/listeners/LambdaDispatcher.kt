/*
 * Routes one untyped callback to one of three behaviours chosen by the integer kind: navigation
 * requests from the home fragment, navigation requests from the promotions activity, or a vehicle
 * list for the auto-pay setup fragment. For the two navigation kinds, the argument is cast to
 * Request and the result is a Boolean saying whether the request was recognised. The vehicle-list
 * kind refreshes the list and views and returns Unit. The target must be the screen type matching
 * the kind, or the casts throw ClassCastException before any work is done.
 */
package app.home.listeners

import app.requests.Request
import androidx.core.content.PermissionChecker
import com.soldevex.feature.usermanagement.viewmodel.PromotionsViewModel
import com.google.zxing.integration.android.IntentIntegrator
import com.soldevex.feature.usermanagement.ui.activity.PromotionsActivity
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.booking.dialog.LeaveDriverReviewDialog
import app.click.SearchRequestParams
import app.fragment.showDialog
import app.places.search.BookingNavigationEvent
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.home.HomeFragment
import homenav.HomeNavigationEvent

/** Single callback type whose behaviour is selected by [kind]; [target] is the object the callback acts on. */
class LambdaDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {

    /**
     * Both p1 and target are cast according to kind, so a value of the wrong type fails at the
     * cast rather than being ignored.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Home requests are tested in order, and the first matching type decides the action.
            24 -> {
                val command = p1 as Request
                val fragment = target as HomeFragment
                if (command is HomeNavigationEvent.Search) {
                    fragment.searchPlaceLauncher.launch(SearchRequestParams())
                } else if (command is HomeNavigationEvent.StartSession) {
                    fragment.driveUpLauncher.launch(null)
                } else if (command is HomeNavigationEvent.OpenBooking) {
                    // Bookings with privateNetwork set open the EV detail screen, and all others
                    // open the driver booking screen. Both use request code 1, so the fragment's
                    // result handling sees the same code for either screen.
                    if (command.booking.privateNetwork) {
                        val context = fragment.requireContext()
                        fragment.startActivityForResult(
                            EvBookingDetailActivity.createIntent(context, command.booking),
                            1,
                        )
                    } else {
                        val activity: FragmentActivity = fragment.requireActivity()
                        fragment.startActivityForResult(
                            DriverBookingDetailsActivity.createIntent(activity, command.booking),
                            1,
                        )
                    }
                } else if (command is BookingNavigationEvent.ShowLeaveBookingReview) {
                    Toast.makeText(fragment.requireContext(), "Show leave booking review", Toast.LENGTH_SHORT).show()
                    val dialog = LeaveDriverReviewDialog()
                    // The fragment is set as the dialog's rating listener before the dialog is
                    // shown, so ratings given in the dialog reach the fragment.
                    dialog.ratingListener = fragment
                    showDialog(fragment, dialog, "leave_booking_review_dialog", fragment.parentFragmentManager)
                } else {
                    // False tells the caller the request was not one of the four home requests.
                    // Every matched branch falls through to the true below.
                    return false
                }
                return true
            }
            25 -> {
                val command = p1 as Request
                val activity = target as PromotionsActivity
                // Any other promotions request leaves handled false, and that false is returned.
                var handled = false
                if (command is PromotionsViewModel.Navigation.SignIn) {
                    activity.startActivity(UserManagementActivity.createLoginIntent(activity, null, null, 50))
                    handled = true
                } else if (command is PromotionsViewModel.Navigation.ScanCode) {
                    // The scan uses request code 9876 and the permission request uses 9877, so
                    // result handlers must match those codes.
                    if (PermissionChecker.checkSelfPermission(activity, "android.permission.CAMERA") == PermissionChecker.PERMISSION_GRANTED) {
                        val scanner = IntentIntegrator(activity)
                        scanner.setRequestCode(9876)
                        scanner.initiateScan()
                    } else {
                        // When the permission is missing, this branch only asks for it and does
                        // not start a scan.
                        activity.requestPermissions(arrayOf("android.permission.CAMERA"), 9877)
                    }
                    handled = true
                }
                return handled
            }
            else -> {
                // Any kind other than 24 or 25 lands here, and a null list is accepted.
                val vehicles = p1 as List<*>?
                val fragment = target as AutoPaySetupFragment
                val adapter = fragment.adapter
                if (adapter != null) {
                    @Suppress("UNCHECKED_CAST")
                    val items = adapter.items as ArrayList<Any?>
                    // The adapter's list is replaced in place, and a null list leaves it empty.
                    // When the adapter is null this step is skipped, but the visibility updates
                    // below still run.
                    items.clear()
                    items.addAll(vehicles ?: emptyList<Any?>())
                    adapter.notifyDataSetChanged()
                }
                val addVehicle = fragment.binding().addVehicle
                // For a null list, both views are hidden. For an empty list, addVehicle is shown
                // and addVehicleText is hidden. For a list of 2, addVehicle is hidden and
                // addVehicleText is shown.
                addVehicle.visibility = if (vehicles != null && vehicles.isEmpty()) View.VISIBLE else View.GONE
                val addVehicleText = fragment.binding().addVehicleText
                addVehicleText.visibility = if (vehicles == null || vehicles.isEmpty()) View.GONE else View.VISIBLE
                // The current selection is checked against the new list after the views are
                // updated, and a null list is passed through unchanged.
                fragment.updateSelection(fragment.viewModel().selectedVehicle.value, vehicles)
                return Unit
            }
        }
    }
}
