// Cases of the R8-merged CommandHandler that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.Intent
import app.booking.charging.bindBookingPaymentsSection
import app.booking.charging.bindCardPayment
import app.booking.dialog.CheckVehicleDialog
import booking.dialogs.CancelBookingDialog
import payment.BookingPaymentsType
import bookings.model.BookingPayment
import bookings.model.excludingInitialPayment
import app.booking.ui.BookingHelpNavigator.NavCommand.BookingAccessInstructions as AccessInstructions
import app.booking.ui.BookingHelpNavigator.NavCommand.BookingFaqs
import app.booking.ui.BookingHelpNavigator.NavCommand.LiveChatWithCustomerSupport as LiveChatCommand
import app.booking.ui.BookingHelpNavigator.NavCommand.ContactSupport as ShowAccessInstructionsDummy
import app.fragment.base.AddVehicleDismissListener
import app.fragment.base.AddVehicleResultDismissListener
import app.help.HelpViewModel.Command.Empty
import app.navigation.handlers.BookingDetailsFragment
import app.navigation.handlers.DriverBookingDetailsFragment
import app.requests.Request
import app.reservation.viewmodel.SearchLocationViewModel
import app.serialization.DistributionBox
import app.viewstate.showDialog
import app.ui.dialog.createBookingCancelledDialog
import app.ui.dispatch.DriverBookingDetailsViewModel.ViewEffect
import app.ui.dispatch.OpenBarrierViewModel
import app.ui.effects.EffectState
import app.ui.effects.Effects
import app.ui.effects.TimestampHolder
import app.ui.lazy.LazyItemProvider
import app.ui.lazy.LazySemanticsNode
import app.dialog5.AutoDismissImageDialog
import app.usermanagement.viewmodel.AddVehicleViewModel
import com.soldevex.common.ui.activity.ImagePagerActivity
import com.soldevex.common.ui.activity.StreetViewActivity
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment
import com.soldevex.feature.usermanagement.ui.activity.SearchVehicleModelActivity
import com.soldevex.feature.usermanagement.ui.fragment.AddVehicleFragment
import kotlinx.coroutines.flow.update
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
            /**
             * Kind 1 passes the list, which may be null, straight to the function held as target.
             */
            1 -> {
                val list = arg as List<*>?
                (target as (List<*>?) -> Unit).invoke(list)
                Unit
            }
            /**
             * Kind 2 copies the typed text into the insurance form view model's input as a plain
             * String.
             */
            2 -> {
                val sequence = arg as CharSequence
                (target as InsuranceFormFragment).viewModel.input.value = sequence.toString()
                Unit
            }
            /**
             * Kind 5 rebinds the booking details fragment's payment views from the received list,
             * which may be null.
             */
            5 -> {
                updatePayments(arg as List<BookingPayment>?, target as BookingDetailsFragment)
                Unit
            }
            /**
             * Kind 6 stores the received long as the holder's timestamp.
             */
            6 -> {
                val timestamp = arg as Long
                (target as TimestampHolder).timestamp = timestamp
                Unit
            }
            /**
             * Kind 7's value is a dispose result wrapping the effect state.
             */
            7 -> Effects.DisposeResult(target as EffectState)
            /**
             * Kind 8's value is whether the add-vehicle fragment handled the request.
             */
            8 -> handleViewEffect(arg as Request, target as AddVehicleFragment)
            9 -> {
                val q = arg as String
                val vm = target as SearchLocationViewModel
                // Kind 9 replaces only the query field. update retries the copy if another writer
                // changes the state first, so the other fields are not lost.
                vm.queryState.update { old -> old.copy(query = q) }
            }
            10 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                // Kind 10 gives the descriptor builder the target's annotations.
                val annotations = (target as DistributionBox).annotations
                builder.annotations = annotations
                Unit
            }
            else -> {
                // Index of the item whose key equals the argument, or -1.
                val provider = (target as LazySemanticsNode).itemProvider.invoke() as LazyItemProvider
                // Any other kind scans items in index order and returns the first index whose key
                // equals the argument, or -1 when none does. For example, keys a, b, c with
                // argument b give 1.
                val count = provider.itemCount()
                var index = 0
                while (index < count) {
                    if (provider.getKey(index) == arg) {
                        return index
                    }
                    index++
                }
                -1
            }

    /**
     * Refreshes the payments adapter when it exists, then always binds the card-payment and
     * payments sections. A null list becomes empty for the adapter but reaches the section binder
     * as null.
     */
    private fun updatePayments(payments: List<BookingPayment>?, fragment: BookingDetailsFragment) {
        val adapter = fragment.paymentsAdapter
        if (adapter != null) {
            val bookingPayments = payments ?: emptyList()
            val booking = fragment.viewModel.booking.value
            // A booking that is not loaded yet counts as hourly/daily. That type's list goes
            // through excludingInitialPayment, while every other type shows the full list.
            val bookingPaymentsType = booking?.bookingPaymentsType ?: BookingPaymentsType.HOURLY_DAILY
            val items = if (bookingPaymentsType == BookingPaymentsType.HOURLY_DAILY) {
                excludingInitialPayment(bookingPayments)
            } else {
                bookingPayments
            }
            // The list is replaced in place and redrawn in full, since notifyDataSetChanged
            // reports no per-item changes.
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.bookingPaymentsType = bookingPaymentsType
            adapter.notifyDataSetChanged()
        }
        val content = fragment.binding.content
        val cardPayment = content.cardPayment
        val booking = fragment.viewModel.booking.value
        // The card section gets the first payment, or null when the list is null or empty.
        val firstPayment = payments?.getOrNull(0)
        bindCardPayment(cardPayment, booking, firstPayment, fragment.bookingTextFactory, fragment.paymentTextFactory)
        val bookingPaymentsSection = content.bookingPaymentsSection
        bindBookingPaymentsSection(bookingPaymentsSection, fragment.viewModel.booking.value, payments)
    }

    /**
     * Returns true for the three add-vehicle effects it handles and false for any other request,
     * which it leaves untouched; true marks the request as consumed.
     */
    private fun handleViewEffect(command: Request, fragment: AddVehicleFragment): Boolean {
        if (command is AddVehicleViewModel.ViewEffect.VehicleAdded) {
            val ctx = fragment.requireActivity()
            // Added and updated vehicles both show the auto-dismissing image dialog, and their
            // follow-up runs from its dismiss listener. When show returns null, no listener is
            // attached.
            val dialog = AutoDismissImageDialog.show(ctx, null)
            dialog?.setOnDismissListener(AddVehicleDismissListener(fragment, command))
        } else if (command is AddVehicleViewModel.ViewEffect.VehicleUpdated) {
            val ctx = fragment.requireActivity()
            val dialog = AutoDismissImageDialog.show(ctx, null)
            dialog?.setOnDismissListener(AddVehicleResultDismissListener(fragment, command))
        } else if (command is AddVehicleViewModel.ViewEffect.SearchVehicleModel) {
            val ctx = fragment.requireActivity()
            // Starts the model search with the licence plate and country code as extras, and waits
            // for its result under request code 1.
            val intent = Intent(ctx, SearchVehicleModelActivity::class.java)
            intent.putExtra("extra_licence_plate", command.licencePlate)
            intent.putExtra("countryCode", command.countryCode)
            fragment.startActivityForResult(intent, 1)
        } else {
            return false
        }
        return true
    }
