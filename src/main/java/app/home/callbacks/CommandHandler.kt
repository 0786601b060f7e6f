/*
 * A single function object that dispatches on a case index fixed at construction. Index -1
 * forwards the argument to a wrapped lambda, 0 reacts to location updates on the home screen, and
 * 4 routes booking-details view effects and help commands. Any other index hands a list to a
 * wrapped list callback. Each branch casts both target and argument to the types its case expects,
 * so a mismatched pairing fails with a cast error when invoked, not when constructed.
 */
package app.home.callbacks

import app.booking.dialog.CheckVehicleDialog
import app.booking.ui.BookingHelpNavigator.NavCommand.BookingAccessInstructions as AccessInstructions
import app.booking.ui.BookingHelpNavigator.NavCommand.BookingFaqs
import app.booking.ui.BookingHelpNavigator.NavCommand.LiveChatWithCustomerSupport as LiveChatCommand
import app.booking.ui.BookingHelpNavigator.NavCommand.ContactSupport as ShowAccessInstructionsDummy
import app.fragment.showDialog
import app.login.MultiBranchCallback
import app.navigation.handlers.DriverBookingDetailsFragment
import app.location.LocationState
import app.map.MapOverlayOptions
import app.requests.Request
import com.soldevex.feature.home.HomeFragment
import app.ui.dialog.createBookingCancelledDialog
import app.ui.dispatch.DriverBookingDetailsViewModel.ViewEffect
import app.ui.dispatch.OpenBarrierViewModel
import booking.dialogs.CancelBookingDialog
import com.soldevex.common.ui.activity.ImagePagerActivity
import com.soldevex.common.ui.activity.StreetViewActivity
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.help.viewmodel.HelpViewModel.HelpEvent.OpenChat

/**
 * Every case returns Unit except case 4, which returns whether the command was handled.
 */
class CommandHandler : (Any?) -> Any? {

    /**
     * Depending on caseIndex, this is a lambda, a HomeFragment or a DriverBookingDetailsFragment.
     */
    private val target: Any?
    private val caseIndex: Int

    /**
     * Nothing checks that caseIndex fits the type of thisObj. Callers must pass a matching pair.
     */
    constructor(caseIndex: Int, thisObj: Any?) : super() {
        this.caseIndex = caseIndex
        this.target = thisObj
    }

    /** A handler given as a lambda (the screens' command handlers): it receives each command. */
    constructor(handler: (Any?) -> Unit) : this(-1, handler)

    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            -1 -> {
                (target as (Any?) -> Unit).invoke(arg)
                Unit
            }
            0 -> {
                // The argument must be a LocationState. Every state other than Located is ignored.
                val state = arg as LocationState
                when (state) {
                    is LocationState.Located -> {
                        val fragment = target as HomeFragment
                        // The camera moves to the fix at zoom 15 only when the maps controller
                        // reports cameraReady and the fix has a position.
                        val followUserLocation = fragment.mapsController.cameraReady
                        val latLng = state.latLng
                        if (latLng != null && followUserLocation) {
                            val controller = fragment.mapsController
                            val builder = MapOverlayOptions.Builder()
                            builder.latLng = latLng
                            builder.zoom = 15.0f
                            controller.applyCameraAction(MapOverlayOptions(builder))
                        }
                        val value = fragment.homeViewModel.landingActionsViewModel.state.value
                        // The landing state is rewritten only when the location differs, so an
                        // unchanged fix does not emit a new value.
                        if (value?.currentLocation != latLng) {
                            val liveData = fragment.homeViewModel.landingActionsViewModel.state
                            val current = fragment.homeViewModel.landingActionsViewModel.state.value
                            // The copy keeps every other landing field. If there is no current
                            // state, the write stores null, so the state stays empty.
                            liveData.value = current?.copy(
                                currentLocation = latLng
                            )
                        }
                    }
                    else -> Unit
                }
                Unit
            }
            // This case returns the Boolean from handleNavCommand instead of Unit.
            4 -> handleNavCommand(arg as Request, target as DriverBookingDetailsFragment)
            else -> {
                // A null argument becomes an empty list, so the list callback never receives null.
                val list = arg as List<*>?
                (target as (List<*>) -> Unit).invoke(list ?: emptyList<Any?>())
                Unit
            }
        }
    }

    /**
     * Tests the command against each known type in order and performs the action of the first
     * match. It returns true for any matched type, even when that action does nothing, and false
     * for anything else.
     */
    private fun handleNavCommand(command: Request, fragment: DriverBookingDetailsFragment): Boolean {
        if (command is ViewEffect.ShowCancelNotAllowed) {
            val booking = fragment.viewModel.bookingLiveData.value
            // The dialog needs the loaded booking. If none is loaded, no dialog is shown, but the
            // command still counts as handled.
            if (booking != null) {
                val dialog = CheckVehicleDialog.newInstance(booking, fragment)
                // Registering the fragment as target lets the dialog send its result back to this
                // booking details screen.
                dialog.setTargetFragment(fragment, 0)
                showDialog(fragment, dialog, "navigation_check_vehicle_dialog", fragment.parentFragmentManager)
            }
        } else if (command is ViewEffect.ShowPhotos) {
            val ctx = fragment.requireActivity()
            // The photo list is copied into an ArrayList for the intent factory and passed along
            // with command.photo.
            val intent = ImagePagerActivity.Companion.IntentFactory.createIntent(ctx, ArrayList(command.photos), command.photo)
            fragment.startActivity(intent)
        } else if (command is ViewEffect.ShowStreetView) {
            val ctx = fragment.requireActivity()
            fragment.startActivity(
                StreetViewActivity.StreetViewIntentBuilder.newIntent(
                    ctx,
                    command.streetviewData
                )
            )
        } else if (command is ViewEffect.ShowCannotModifyBooking) {
            // A region page chosen by isUsBooking opens only once a booking is loaded. BookingFaqs
            // below follows the same path.
            if (fragment.viewModel.bookingLiveData.value != null) {
                val ctx = fragment.requireActivity()
                fragment.startActivity(WebViewActivity.createRegionIntent(ctx, fragment.viewModel.isUsBooking()))
            }
        } else if (command is ViewEffect.CancelConfirmation) {
            val dialog = CancelBookingDialog.newInstance(
                command.refund,
                command.isMonthlyBooking,
                command.privateNetwork,
                fragment
            )
            dialog.setTargetFragment(fragment, 0)
            showDialog(fragment, dialog, "cancel_reservation_dialog", fragment.parentFragmentManager)
        } else if (command is ViewEffect.ShowBookingCancelledDialog) {
            // The lambda given to the dialog finishes the hosting activity when the dialog invokes
            // it.
            fragment.dialogController.showDialog(
                createBookingCancelledDialog(command.refund, fragment.paymentHelper) {
                    fragment.requireActivity().finish()
                }
            )
        } else if (command is LiveChatCommand) {
            fragment.viewModel.refreshBookingDetails()
        } else if (command is AccessInstructions) {
            MultiBranchCallback(22, fragment)(command.booking)
        } else if (command is BookingFaqs) {
            if (fragment.viewModel.bookingLiveData.value != null) {
                val ctx = fragment.requireActivity()
                fragment.startActivity(WebViewActivity.createRegionIntent(ctx, fragment.viewModel.isUsBooking()))
            }
        } else if (command is ShowAccessInstructionsDummy || command is OpenChat) {
            fragment.zendesk.chatSupport.showChat()
        } else if (command is OpenBarrierViewModel.BarrierAccessState.IdleState) {
            val locationManager = fragment.dialogHelper
            val ctx = fragment.requireActivity()
            // Once the permission request completes, the fragment's onLocationPermissionResult
            // runs.
            locationManager.requestPermissions(ctx) { fragment.onLocationPermissionResult() }
        } else {
            // Unrecognised commands make invoke return false.
            return false
        }
        return true
    }

}
