/*
 * Routes many unrelated callbacks through one function object. The integer given at construction
 * picks a branch, and the captured object plus the single argument passed to invoke supply that
 * branch's inputs. Some branches pass both values straight to a helper and return its result.
 * Others drive UI directly: binding an EV booking details screen, updating home-screen landing
 * actions with a per-minute refresh timer, routing login and booking-detail navigation commands,
 * and checking card text read by a scanner. Command-routing branches return true when they handled
 * a command and false otherwise, so the caller can try other handling. The object itself holds
 * only its two constructor values, and every other piece of state lives in the captured objects.
 */
package com.stripe.android.shoppay

import analytics.AnalyticsProvider
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import actions.CallbackClickListener
import bookingaction.BookingAction
import bookingactions.FragmentAction
import bookingext.canStartCharging
import bookingext.getPaymentCardState
import bookingext.hasFinished
import bookingext.isCancelled
import bookingext.isExtendable
import app.booking.charging.BookingFormatter
import bookingviews.PaymentMethodFormatter
import bookingviews.bindCarDetails
import bookingviews.bindPaymentMethod
import clicks.ButtonClickListener
import clicks.LinkClickListener
import clicks.RowClickListener
import clicks.ScreenClickListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.soldevex.common.ui.activity.ProfileWebviewActivity
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment
import com.soldevex.feature.bookings.ui.fragment.details.BookingLocationMapFragment
import com.soldevex.feature.bookings.ui.fragment.details.EvDriverBookingDetailsFragment
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.ui.fragment.LoginFragment
import com.soldevex.prebook.ui.ReservationActivity
import com.stripe.android.ui.core.elements.CardDetailsElement
import com.stripe.android.uicore.elements.DropdownFieldController
import com.stripe.android.uicore.elements.OTPElement
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.android.uicore.text.AutofillModifierKt
import app.navigation.handlers.ListingMediaListener
import app.navigation.handlers.SnackbarDragListener
import app.ui4.DimensionUtils
import evbooking.EvBookingViewModel
import evdetails.EvBookingDetailViewModel
import app.help.ContactHelper
import help.hide
import help.show
import home.ItemClickListener
import landing.LandingActionsState
import landing.LandingState
import landing.isBookingState
import layout.updateTopMargin
import app.activityresult.ActionClickListener
import listeners.CommandClickListener
import listeners.DataClickListener
import listingext.singleLineAddress
import listingui.ListingSummary
import loginnav.ForgotPasswordDirection
import loginnav.RegisterDirection
import loginnav.RequestCredentialJob
import loginnav.SaveCredentialJob
import mfa.MfaRequest
import app.booking.ui.NavCommand
import org.joda.time.DateTime
import placetype.PlaceType
import reservation.ReservationParams
import screens.CardFoundJob
import screens.CardRejectedJob
import screens.CardScanViewModel
import app.usermanagement.viewmodel.LoginViewModel
import screens.ScannedCard
import support.SupportViewModel
import tasks.FragmentTask
import timer.HandlerTimerTask
import timer.TimerFactory
import viewstate.ViewState
import w0.`e0_2$a`
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView
import java.util.Date
import kotlinx.coroutines.launch
import androidx.compose.ui.semantics.contentDescription

/**
 * Each instance is bound to one branch for its whole life: a selects the branch and d is the
 * object that branch acts on, so the two must match. For example, a = 7 needs d to be a
 * HomeFragment and the argument a LandingState, or the casts in invoke throw ClassCastException.
 * Any a outside 0 to 19 falls through to the final branch.
 */
class c_2(
    @JvmField val a: Int,
    @JvmField val d: Any?,
) : (Any?) -> Any? {
    /**
     * Casts the captured value and p to the types the selected branch expects, then returns that
     * branch's result. The result is Unit for side-effect branches, a Boolean for command
     * handlers, or whatever a forwarded helper yields.
     */
    override fun invoke(p: Any?): Any? {
        val captured = d
        when (a) {
            0 -> {
                // Branches 0 through 4 pass the captured value and the argument unchanged to a
                // static helper and return its result, so any transformation lives in that helper.
                return ShopPayViewModel.Companion.a(captured as SavedStateHandle, p as CreationExtras)
            }

            1 -> {
                return CardDetailsElement.c(captured as CardDetailsElement, p as FormFieldEntry)
            }

            2 -> {
                return DropdownFieldController.d(captured as DropdownFieldController, p as Int)
            }

            3 -> {
                return OTPElement.a(captured as OTPElement, p as String)
            }

            4 -> {
                return AutofillModifierKt.b(captured as j1.l_2, p as androidx.compose.ui.layout.LayoutCoordinates)
            }

            5 -> {
                // Turns reservation parameters into a map-location search. The place title joins
                // location name and venue, so name "Lot A" and venue "Arena" give "Lot A at
                // Arena". The start and end dates become an hourly/daily time range.
                val params = p as ReservationParams
                val activity = captured as ReservationActivity
                val location = params.location
                activity.startSearch(
                    PlaceItem(
                        type = PlaceType.MAP_LOCATION,
                        title = location.name + " at " + location.venue,
                        latLng = LatLng(
                            params.latitude,
                            params.longitude
                        )
                    ), SearchTimes.HourlyDaily(
                        params.startDate,
                        params.endDate
                    )
                )
                return Unit
            }

            6 -> {
                // Returns true when a command was acted on and false for anything else, letting
                // the caller fall back to other handling. Matching is by type in the order
                // written, so the first matching branch wins.
                val navCommand = p as NavCommand
                val activity = captured as EvBookingDetailActivity
                return when {
                    // Both view models define an OpenHelp command and both open the same help
                    // page. The help URL is requested only once a booking has loaded, yet the
                    // command counts as handled even when none has.
                    navCommand is EvBookingViewModel.Command.OpenHelp -> {
                        if (activity.viewModel.booking.value != null) {
                            activity.startActivity(
                                WebViewActivity.WebViewIntents.newIntent(
                                    activity,
                                    activity.viewModel.helpUrl()
                                )
                            )
                        }
                        true
                    }

                    navCommand is EvBookingDetailViewModel.Command.OpenBookingDetails -> {
                        // With no booking loaded nothing opens, but the command is still reported
                        // as handled.
                        activity.viewModel.booking.value?.let { booking ->
                            activity.startActivity(DriverBookingDetailsActivity.Companion.createIntent(booking, activity))
                        }
                        true
                    }

                    navCommand is EvBookingDetailViewModel.Command.OpenAccessInfo -> {
                        activity.viewModel.booking.value?.let { booking ->
                            val intent = DriverBookingDetailsActivity.Companion.newIntent(activity, booking)
                            // The "extra_booking_action" extra carries BookingAction.AccessInfo to
                            // the details screen, on top of the intent that newIntent builds.
                            intent.putExtra(
                                "extra_booking_action",
                                BookingAction.AccessInfo
                            )
                            activity.startActivity(intent)
                        }
                        true
                    }

                    navCommand is EvBookingDetailViewModel.Command.OpenHelp -> {
                        if (activity.viewModel.booking.value != null) {
                            activity.startActivity(
                                WebViewActivity.WebViewIntents.newIntent(
                                    activity,
                                    activity.viewModel.helpUrl()
                                )
                            )
                        }
                        true
                    }

                    navCommand is EvBookingDetailViewModel.Command.CallSupport -> {
                        ContactHelper.callSupport(activity)
                        true
                    }

                    navCommand is EvBookingDetailViewModel.Command.EmailSupport -> {
                        ContactHelper.emailSupport(activity)
                        true
                    }

                    // Chat commands from either view model open the same messaging screen.
                    navCommand is EvBookingDetailViewModel.Command.OpenChat ||
                        navCommand is SupportViewModel.Command.OpenChat -> {
                        activity.zendesk.messaging.showMessaging()
                        true
                    }

                    else -> {
                        false
                    }
                }
            }

            7 -> {
                // Only the landing-actions part of the state is used; everything below reacts to
                // which kind of action state it is.
                val landingActionsState = (p as LandingState).landingActionsState
                val fragment = captured as HomeFragment
                // The default action buttons show only for the Default state; every other state
                // hides them.
                fragment.binding.defaultActions.visibility =
                    if (landingActionsState is LandingActionsState.Default) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // Stores the state on the fragment, and the same state object is also handed to
                // the click listeners built below.
                fragment.landingActionsState = landingActionsState

                if (landingActionsState is LandingActionsState.ActiveEvBooking) {
                    // An active EV booking pushes the booking into the shared EV view model and
                    // fills a dedicated bottom panel, instead of going through the landing actions
                    // list.
                    fragment.evBookingViewModel.booking.value = landingActionsState.activeBooking
                    fragment.bottomSheetBehaviour?.state = 5
                    val bindingBottom = fragment.binding.activeEvBooking
                    bindingBottom.textTitle.text = landingActionsState.activeBooking.listing.title
                    bindingBottom.buttonDetails.setOnClickListener(
                        ItemClickListener(1, fragment, landingActionsState)
                    )
                    bindingBottom.buttonDirections.setOnClickListener(
                        ActionClickListener(2, fragment, landingActionsState)
                    )
                    // The start-charging button gets a listener and is enabled only when the
                    // booking allows charging; otherwise this code leaves the button as it was.
                    if (landingActionsState.activeBooking.canStartCharging()) {
                        val view = bindingBottom.buttonStartCharging
                        view.setOnClickListener(CommandClickListener(2, fragment, landingActionsState))
                        view.isEnabled = true
                    }
                    // The failed-payment notice shows only when a failed EV payment is recorded
                    // and payments aren't obscured for this booking.
                    val visibility = landingActionsState.activeBooking.hasFailedEvPayment != null &&
                        !landingActionsState.activeBooking.obscurePayments
                    bindingBottom.failedPayment.contentFailedPayment.visibility =
                        if (visibility) View.VISIBLE else View.GONE
                    val chatButton = bindingBottom.chatButton
                    chatButton.root.show()
                    chatButton.icon.setImageDrawable(
                        androidx.core.content.ContextCompat.e(bindingBottom.root.context, 2131231372)
                    )
                    chatButton.root.setOnClickListener(ScreenClickListener(7, fragment))
                } else {
                    val isStartStop = landingActionsState is LandingActionsState.ActiveStartStop
                    if (landingActionsState is LandingActionsState.ActiveStartStop) {
                        // A start/stop session whose booking has finished is handed to the
                        // fragment, then cleared from the landing store state through copy. Later
                        // reads of that state no longer carry the session.
                        if (landingActionsState.activeStartStopSession.booking.hasFinished()) {
                            fragment.onStartStopSessionFinished(landingActionsState.activeStartStopSession)
                            val state = fragment.landingViewModel.stateStore.state
                            val value = fragment.landingViewModel.stateStore.state.value
                            state.value = value?.copy(activeStartStopSession = null)
                        }
                    }

                    val adapter = fragment.landingActionsAdapter
                    if (adapter != null) {
                        val items = adapter.items
                        // The list holds only the current state. It is rebuilt only when its first
                        // item differs, so an equal repeated state causes no redraw and leaves the
                        // adapter timer alone.
                        if (items.firstOrNull() != landingActionsState) {
                            items.clear()
                            items.add(landingActionsState)
                            // A start/stop session logs an analytics event and gets a repeating
                            // timer if none exists. Any other state cancels and purges the adapter
                            // timer and drops it, so no scheduled task keeps running.
                            if (isStartStop) {
                                adapter.analytics.logEvent(2132083772, AnalyticsProvider.FIREBASE)
                                if (adapter.refreshTimer == null) {
                                    adapter.refreshTimer = TimerFactory.RepeatingTimer(adapter.timerFactory.handler)
                                }
                            } else {
                                val refreshTimer = adapter.refreshTimer
                                if (refreshTimer != null) {
                                    val timer = refreshTimer.timer
                                    timer.cancel()
                                    timer.purge()
                                }
                                adapter.refreshTimer = null
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }

                    // Booking states make the sheet non-dismissible and give the sheet background
                    // a 50 dp top margin; other states set the margin back to zero.
                    val bookingState = landingActionsState.isBookingState()
                    val bottomSheetBehaviour = fragment.bottomSheetBehaviour
                    if (bottomSheetBehaviour != null) {
                        val place = PlaceItem()
                        bottomSheetBehaviour.isDismissible = !bookingState
                        if (bookingState && bottomSheetBehaviour.state == 4 && place.type == PlaceType.UNKNOWN) {
                            bottomSheetBehaviour.state = 3
                        }
                    }

                    val background = fragment.binding.landingActionsSheet.backgroundLandingActionsSheet
                    val offset = if (bookingState) {
                        DimensionUtils.dpToPx(50, fragment.requireContext())
                    } else {
                        0
                    }
                    updateTopMargin(offset, background)

                    // The fragment's refresh timer exists only while a booking state is shown. It
                    // is created on entering such a state, cancelled and cleared on leaving one,
                    // and left untouched when neither change happens.
                    val refreshTimer = fragment.refreshTimer
                    if (refreshTimer == null && bookingState) {
                        fragment.refreshTimer = null
                        val repeatingTimer = TimerFactory.RepeatingTimer(fragment.timerFactory.handler)
                        fragment.refreshTimer = repeatingTimer
                        // The task is stored on the timer holder before scheduling, so the holder
                        // keeps a reference to the task it runs.
                        val task = FragmentTask(7, fragment)
                        val timer = repeatingTimer.timer
                        val timerTask = HandlerTimerTask(repeatingTimer, task)
                        repeatingTimer.task = timerTask
                        // First run on the next whole minute, then every minute
                        val time = DateTime()
                        val nextMinute = DateTime.Property(time, time.f().C()).f()
                        // If scheduling at the computed minute throws IllegalArgumentException,
                        // the task starts immediately instead and still repeats every 60000 ms.
                        try {
                            timer.scheduleAtFixedRate(timerTask, Date(nextMinute.d()), 60000L)
                        } catch (e: IllegalArgumentException) {
                            timer.schedule(timerTask, 0L, 60000L)
                        }
                    } else if (!bookingState && refreshTimer != null) {
                        // Leaving a booking state stops the timer: cancel ends future runs, and
                        // purge drops cancelled tasks from the timer's queue.
                        val timer = refreshTimer.timer
                        timer.cancel()
                        timer.purge()
                        fragment.refreshTimer = null
                    }
                }
                return Unit
            }

            8 -> {
                // True returns RESULT_OK (-1) from the host activity, with the activity's own
                // launch intent as the result data. False returns RESULT_CANCELED (0). Both then
                // finish the activity.
                p as Boolean
                val fragment = captured as InsuranceFormFragment
                fragment.requireActivity().run {
                    if (p) {
                        setResult(-1, intent)
                    } else {
                        setResult(0)
                    }
                    finish()
                }
                return Unit
            }

            9 -> {
                val booking = p as Booking?
                val fragment = captured as EvDriverBookingDetailsFragment
                // View state is reset on every emission, including a null booking, which leaves
                // the rest of the screen as it was.
                ViewState.reset(fragment.viewModel)
                if (booking != null) {
                    val binding = fragment.binding
                    val paymentDetails = binding.paymentDetails
                    // obscurePayments hides payment-related views throughout this branch: the card
                    // view, the payment info row, the failure messages and the retry snackbar.
                    paymentDetails.failableCardView.visibility =
                        if (!booking.obscurePayments) View.VISIBLE else View.GONE
                    binding.textTitle.text = booking.listing.title
                    binding.address.textAddress.text = booking.listing.singleLineAddress()
                    bindCarDetails(binding.carDetails, booking, null)
                    // The payment card state supplies the card background, the failure and retry
                    // flags, and the message resource ids used below.
                    val paymentCardState = booking.getPaymentCardState()
                    paymentDetails.failableCardView.background =
                        androidx.core.content.ContextCompat.e(fragment.requireContext(), paymentCardState.cardBackground)
                    val hasFailure = paymentCardState.hasFailure
                    val cardFailedMessage = binding.cardFailedMessage
                    val buttonStartCharging = binding.buttonStartCharging
                    val errorText = paymentDetails.errorText
                    // A visible payment failure disables start charging and shows both error
                    // views. The enabled flag is set again further down from canStartCharging(),
                    // and that later value is the one that stays.
                    if (hasFailure && !booking.obscurePayments) {
                        errorText.show()
                        buttonStartCharging.isEnabled = false
                        cardFailedMessage.show()
                    } else {
                        errorText.hide()
                        buttonStartCharging.isEnabled = true
                        cardFailedMessage.hide()
                    }
                    val paymentInfo = binding.paymentInfo
                    if (booking.obscurePayments) {
                        paymentInfo.root.hide()
                    } else {
                        paymentInfo.root.show()
                    }
                    // A retryable failure shows an indefinite snackbar (duration -2) anchored to
                    // the card button. Its action is wired to a FragmentAction built from this
                    // fragment, and the drag listener is given the snackbar itself.
                    if (paymentCardState.hasRetry && !booking.obscurePayments) {
                        val buttonCard = binding.buttonCard
                        val message = fragment.getString(2132083481)
                        val retryAction = FragmentAction(29, fragment)
                        val snackbar = Snackbar.make(buttonCard, "", -2)
                            .setAnchorView(fragment.binding.buttonCard)
                        snackbar.view.setOnDragListener(SnackbarDragListener(snackbar))
                        snackbar.setText(message)
                        snackbar.setAction(2132085544, CallbackClickListener(4, retryAction))
                        snackbar.show()
                    }
                    // A resource id of 0 means no message, so the current text is kept. The top
                    // message is also left untouched when payments are obscured.
                    if (paymentCardState.failureOnCardText != 0) {
                        errorText.text = fragment.getText(paymentCardState.failureOnCardText)
                    }
                    if (paymentCardState.failureAtTopText != 0 && !booking.obscurePayments) {
                        cardFailedMessage.text = fragment.getText(paymentCardState.failureAtTopText)
                    }
                    val mediaGrid = binding.mediaGrid
                    mediaGrid.setSingleRow(true)
                    mediaGrid.setListing(booking.listing)
                    mediaGrid.setListener(ListingMediaListener(binding))
                    buttonStartCharging.setOnClickListener(ItemClickListener(2, fragment, booking))
                    bindPaymentMethod(
                        paymentDetails,
                        booking.paymentMethod,
                        PaymentMethodFormatter(fragment.requireContext())
                    )
                    paymentInfo.root.setOnClickListener(RowClickListener(5, fragment))
                    binding.buttonHelp.setOnClickListener(ButtonClickListener(8, fragment))
                    val streetviewData = booking.listing.streetviewData
                    if (streetviewData != null) {
                        val streetView = binding.streetView
                        streetView.setOnClickListener(DataClickListener(1, binding, streetviewData))
                        streetView.show()
                    }
                    fragment.activity?.intent?.putExtra("booking", booking)
                    try {
                        // A missing map fragment makes this cast fail. That failure, like any
                        // other exception in this block, is caught and passed to mo.a_2.a.d. The
                        // booking is given to the map only once, and it is drawn right away only
                        // when the map is already available.
                        val mapFragment = fragment.childFragmentManager
                            .findFragmentByTag("booking_map_fragment") as BookingLocationMapFragment
                        if (mapFragment.booking == null) {
                            mapFragment.booking = booking
                            val map = mapFragment.map
                            if (map != null) {
                                mapFragment.showBooking(map, booking)
                            }
                        }
                    } catch (e: Exception) {
                        mo.a_2.a.d(e)
                    }
                    val detailsBinding = fragment.binding
                    detailsBinding.bookingCancelled.visibility =
                        if (booking.isCancelled()) View.VISIBLE else View.GONE
                    detailsBinding.buttonCard.visibility =
                        if (!booking.hasFinished()) View.VISIBLE else View.GONE
                    // This overrides the enabled state chosen from the payment failure above.
                    detailsBinding.buttonStartCharging.isEnabled = booking.canStartCharging()
                    detailsBinding.cancelBooking.visibility =
                        if (booking.canCancel()) View.VISIBLE else View.GONE
                    val layoutExtendRebook = detailsBinding.layoutExtendRebook
                    layoutExtendRebook.visibility =
                        if (booking.isExtendable()) View.VISIBLE else View.GONE
                    val bookingTime = detailsBinding.bookingTime
                    // Outside a private network the booking time and the extend/rebook row are
                    // hidden, overriding the extendable visibility set just above. On a private
                    // network the exclusive-space label is hidden and the time shows as "start -
                    // end", formatted from the local dates.
                    if (!booking.privateNetwork) {
                        bookingTime.hide()
                        layoutExtendRebook.hide()
                    } else {
                        detailsBinding.tvExclusiveSpace.hide()
                        val formatter: BookingFormatter = fragment.dateFormatter
                        val start = formatter.formatDate(booking.localStartDate, booking.bookingPaymentsType, false)
                        val end = formatter.formatDate(booking.localEndDate, booking.bookingPaymentsType, false)
                        bookingTime.text = "$start - $end"
                    }
                    val accessInstructions = booking.accessInstructions
                    val accessLayout = detailsBinding.accessInstructionsLayout
                    // Null and empty access instructions are treated alike and hide the section.
                    // Charger instructions and location below follow the same visibility rule but
                    // always copy their text, null included.
                    if (accessInstructions != null && accessInstructions.length != 0) {
                        accessLayout.textAccessInstructions.text = booking.accessInstructions
                        accessLayout.contentAccessInstruction.show()
                        accessLayout.buttonAccessInstructions.setOnClickListener(LinkClickListener(4, fragment))
                    } else {
                        accessLayout.contentAccessInstruction.hide()
                    }
                    val chargerInstructionsLayout = detailsBinding.chargerInstructions
                    val chargerInstructions = booking.chargerInstructions
                    chargerInstructionsLayout.contentChargerInstructions.visibility =
                        if (chargerInstructions != null && chargerInstructions.length != 0) View.VISIBLE else View.GONE
                    chargerInstructionsLayout.textChargerInstructions.text = booking.chargerInstructions
                    val chargerLocationLayout = detailsBinding.chargerLocation
                    val chargerLocation = booking.chargerLocation
                    chargerLocationLayout.contentChargerLocation.visibility =
                        if (chargerLocation != null && chargerLocation.length != 0) View.VISIBLE else View.GONE
                    chargerLocationLayout.textChargerLocation.text = booking.chargerLocation
                }
                return Unit
            }

            10 -> {
                // Looks up the fragment held by this container view. The transaction runs only
                // when a fragment was found and manager.Q() returns false; a found fragment
                // implies a non-null manager, so the !! cannot throw.
                p as FragmentContainerView
                val manager = captured as FragmentManager?
                val fragment = manager?.findFragmentById(p.id)
                if (fragment != null && !manager!!.Q()) {
                    manager.beginTransaction().run {
                        l(fragment)
                        j()
                    }
                }
                return Unit
            }

            11 -> {
                // The scanned text is flattened to one line so numbers and names split across
                // lines can still match.
                val text = (p as yb.a_2).a
                val viewModel = captured as CardScanViewModel
                val singleLine = text.replace("\n", " ")
                // Matches 13 to 19 digits, optionally separated by spaces or hyphens. For example,
                // "4111-1111 1111\n1111" becomes "4111-1111 1111 1111", and stripping the
                // separators gives "4111111111111111".
                val value = Regex("(?:\\d[ -]*?){13,19}").find(singleLine)?.value
                val number = value?.replace(" ", "")?.replace("-", "")
                // Expiry needs a month 01 to 12, a slash and a year of four or two digits. Four
                // digits are tried first, so a four-digit year is kept whole rather than cut to
                // two.
                val expiry = Regex("(0[1-9]|1[0-2])/([0-9]{4}|[0-9]{2})").find(singleLine)?.value
                // Holder name is the first pair of all-capital words of at least two letters each,
                // separated by one whitespace character.
                val holderName = Regex("\\b[A-Z]{2,}\\s[A-Z]{2,}\\b").find(singleLine)?.value

                // A card object exists when any of the three parts matched, but only its number
                // decides acceptance below.
                val card =
                    if (number == null && expiry == null && holderName == null) null else ScannedCard(
                        number,
                        expiry,
                        holderName
                    )
                val cardNumber = card?.number
                if (cardNumber != null) {
                    val length = cardNumber.length
                    // A stripped regex match always has 13 to 19 digits, so this check holds for
                    // any number that reaches it.
                    if (13 <= length && length < 20) {
                        // Luhn checksum
                        var doubleValue = false
                        var sum = 0
                        // Walking from the last digit, every second digit is doubled, with 9
                        // subtracted when the result exceeds 9. For "4111111111111111" the eight
                        // undoubled 1s give 8, the seven doubled 1s give 14 and the doubled
                        // leading 4 gives 8. The total of 30 is divisible by 10, so the number
                        // passes.
                        for (index in cardNumber.length - 1 downTo 0) {
                            var digit = cardNumber[index].digitToInt()
                            if (doubleValue) {
                                digit *= 2
                                if (digit > 9) {
                                    digit -= 9
                                }
                            }
                            sum += digit
                            doubleValue = !doubleValue
                        }
                        if (sum % 10 == 0) {
                            // A 15-digit number is grouped 4-6-5. Every other length, including 13
                            // and 17 to 19 digits, is passed to the 4-4-4-4 pattern.
                            val format: String = if (cardNumber.length == 15) {
                                // Groups of 4-6-5
                                CardScanViewModel.formatNumber(
                                    cardNumber,
                                    4,
                                    6,
                                    5
                                )
                            } else {
                                // Groups of 4-4-4-4
                                CardScanViewModel.formatNumber(
                                    cardNumber,
                                    4,
                                    4,
                                    4,
                                    4
                                )
                            }
                            // A passing number launches the found-card job and returns here,
                            // without clearing isProcessing in this branch.
                            viewModel.viewModelScope.launch(block = CardFoundJob(
                                    viewModel,
                                    format,
                                    card,
                                    null
                                ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                            return Unit
                        }
                    }
                }

                // A number that fails the checksum, or a scan with no number, clears the
                // processing flag. Only the failed-number case also launches the rejected-card
                // job.
                val isProcessing = viewModel.isProcessing
                if (cardNumber != null) {
                    isProcessing.set(false)
                    viewModel.viewModelScope.launch(block = CardRejectedJob(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                } else {
                    isProcessing.set(false)
                }
                return Unit
            }

            12 -> {
                val node: m0.a_2 = captured as m0.E_2
                if (node.S) {
                    node.T.invoke()
                }
                return Unit
            }

            13 -> {
                (captured as ProfileWebviewActivity).onBackPressed()
                return Unit
            }

            14 -> {
                p as on.a_2
                val serializer = (captured as kotlinx.serialization.ContextualSerializer).b
                // Annotations come from the serializer's descriptor; a missing serializer yields
                // an empty list.
                p.b = serializer?.descriptor?.annotations ?: emptyList()
                return Unit
            }

            15 -> {
                // Same handled contract as above: true for each recognised login navigation, false
                // otherwise.
                val navCommand = p as NavCommand
                val fragment = captured as LoginFragment
                when {
                    navCommand is LoginViewModel.Navigation.Finish -> {
                        val intent = Intent()
                        // Finish returns RESULT_OK with the command's data under the "data" extra,
                        // then closes the host activity.
                        intent.putExtra("data", navCommand.data)
                        fragment.requireActivity().setResult(-1, intent)
                        fragment.requireActivity().finish()
                    }

                    navCommand is LoginViewModel.Navigation.ForgotPassword -> {
                        val navController = fragment.findNavController()
                        // The email value held by the view model becomes the forgot-password
                        // direction's argument.
                        val value = fragment.viewModel.email.value
                        navController.navigate(ForgotPasswordDirection(value))
                    }

                    navCommand is LoginViewModel.Navigation.Register -> {
                        val navController = fragment.findNavController()
                        val config = fragment.viewModel.registrationConfig
                        navController.navigate(RegisterDirection(config))
                    }

                    // Opens any app that declares the email category through a plain MAIN
                    // intent.
                    navCommand is LoginViewModel.Navigation.OpenEmailApp -> {
                        fragment.startActivity(
                            Intent("android.intent.action.MAIN").apply {
                                addCategory("android.intent.category.APP_EMAIL")
                            }
                        )
                    }

                    navCommand is LoginViewModel.Navigation.RequestCredential -> {
                        // Credential request and save run as coroutines in the fragment's
                        // lifecycle scope, so they are cancelled when that lifecycle is destroyed.
                        fragment.lifecycleScope.launch(block = RequestCredentialJob(
                                fragment,
                                navCommand,
                                null
                            ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }

                    navCommand is LoginViewModel.Navigation.SaveCredential -> {
                        fragment.lifecycleScope.launch(block = SaveCredentialJob(
                                fragment,
                                navCommand,
                                null
                            ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }

                    // Any command not matched above and not MfaRequired reports false. MfaRequired
                    // reaches the else branch, where the smart cast exposes its challenge fields.
                    navCommand !is LoginViewModel.Navigation.MfaRequired -> {
                        return false
                    }

                    else -> {
                        // Launches the MFA request with the challenge id, the identifier, and the
                        // factor's type and preferred flag.
                        val launcher = fragment.mfaRequest
                        val factor = navCommand.factor
                        launcher.launch(
                            MfaRequest(navCommand.challengeId, navCommand.identifier, factor.type, factor.isPreferred),
                            null
                        )
                    }
                }

                return true
            }

            16 -> {
                p as J1.n1_2
                p.a = "padding"
                // Records the name "padding" and stores the captured padding values under the
                // "paddingValues" key on the argument.
                p.c.c("paddingValues", captured as androidx.compose.foundation.layout.PaddingValues)
                return Unit
            }

            17 -> {
                return I0.h_2(1, captured as androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent)
            }

            18 -> {
                val index = p as Int
                val semantics = captured as androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
                val itemProvider = semantics.L.invoke() as androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
                // The valid range is 0 up to but excluding itemProvider.a(), as the message shows.
                // With a() at 5, index 5 builds "Can't scroll to index 5, it is out of bounds [0,
                // 5)" for r0.d_2.a.
                if (index < 0 || index >= itemProvider.a()) {
                    r0.d_2.a(
                        "Can't scroll to index " + index + ", it is out of bounds [0, " + itemProvider.a() + ')'
                    )
                }
                // The scroll runs in a coroutine on the node's scope, so returning true means only
                // that the scroll was started.
                semantics.N1().launch(block = `e0_2$a`(
                        semantics,
                        index,
                        null
                    ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return true
            }

            19 -> {
                p as Q1.H_2
                // Sets the accessibility content description to "Listing address " followed by the
                // summary's address.
                run { p.contentDescription = "Listing address " + (captured as ListingSummary).address }
                return Unit
            }

            else -> {
                // Builds a new rendering by first copying both fields of the incoming one. It then
                // replaces b with the result of applying d_2(16, view) to the copied b, and sets a
                // to ng.h_2(6, view). The returned object is a separate instance built from the
                // builder.
                val rendering = p as yq.d_2
                val builder = yq.d_2.a_2()
                builder.a = rendering.a
                builder.b = rendering.b
                val view = captured as ArticleContentView
                val stateUpdate = com.stripe.android.paymentsheet.verticalmode.d_2(16, view)
                builder.b = stateUpdate.invoke(builder.b) as yq.a_2
                builder.a = ng.h_2(6, view)
                return yq.d_2(builder)
            }
        }
    }
}
