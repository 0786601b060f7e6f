/*
 * Shows one driver booking, chosen by the id extra in the launching intent, by placing either an
 * access-info fragment or a details fragment in R.id.fragment_container. handleIntent is the
 * single router. onCreate calls it on first creation, onNewIntent calls it after replacing the
 * activity's intent, and the registration launcher calls it after a successful sign-in, so every
 * path reads the same extras. A deep link with no booking id goes to the injected resolver, and
 * any other intent closes the screen.
 */
package com.soldevex.feature.bookings.ui.activity

import com.soldevex.jp.R

import app.booking.ui.BookingAction
import app.booking.ui.DispatchingCallback
import app.analytics4.Ampli
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import app.delegate.HiltBaseActivity
import app.checkout.navigation.CheckoutEntryPoint
import app.checkout.navigation.StartStopCheckoutNavigator
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import dagger.hilt.android.AndroidEntryPoint
import advertising.DeepLinkMatcher
import com.soldevex.feature.bookings.ui.fragment.details.EvBookingAccessInfoFragment as BookingAccessInfoFragment
import app.navigation.handlers.DriverBookingDetailsFragment
import app.viewstate.EventObserver
import app.notification.NotificationLauncher
import ui.host.ActivityHost
import javax.inject.Inject
import analytics.ExponeaSetup
import app.booking.flow.BookingRepository
import app.payment.intent.UserManager

@AndroidEntryPoint
class DriverBookingDetailsActivity : HiltBaseActivity() {

    @Inject
    lateinit var bookingRepository: BookingRepository

    @Inject
    lateinit var exponea: ExponeaSetup

    @Inject
    lateinit var ampli: Ampli

    @Inject
    lateinit var intentDeepLinkResolver: DeepLinkMatcher

    @Inject
    lateinit var userManager: UserManager

    /**
     * Only a true result routes the intent again, now signed in. A cancelled or failed
     * registration leaves the screen unchanged.
     */
    private val registrationLauncher = registerForActivityResult(RegistrationActivity.RegistrationActivityContract()) { result ->
        if (result == true) {
            handleIntent(intent)
        }
    }

    @Inject
    lateinit var startStopCheckoutNavigator: StartStopCheckoutNavigator

    /**
     * Builders for the intents that open this screen.
     */
    companion object IntentFactory {
        /**
         * Only booking.id is stored, not the booking itself, so the screen always works from the
         * id. Both flags are read back later from the activity's current intent.
         */
        fun createIntent(context: Context, booking: Booking, isFromCheckout: Boolean = false, isVoice: Boolean = false): Intent {
            val intent = Intent(context, DriverBookingDetailsActivity::class.java)
            intent.putExtra("extra_booking_made_id", booking.id)
            intent.putExtra("is_from_checkout", isFromCheckout)
            intent.putExtra("is_voice", isVoice)
            return intent
        }

        /**
         * The force fresh flag makes handleIntent fetch the booking before showing it. is_voice is
         * left unset, so it reads as false.
         */
        fun createForceFreshIntent(bookingId: Int, context: Context): Intent {
            val intent = Intent(context, DriverBookingDetailsActivity::class.java)
            intent.putExtra("extra_booking_made_id", bookingId)
            intent.putExtra("extra_force_fresh", true)
            intent.putExtra("is_from_checkout", false)
            return intent
        }

        /**
         * BookingAction.Cancel reaches the details fragment as its on-launch action, because this
         * intent has no force fresh flag.
         */
        fun createCancelIntent(booking: Booking, context: Context): Intent {
            val intent = createIntent(context, booking, isFromCheckout = false, isVoice = false)
            intent.putExtra("extra_booking_action", BookingAction.Cancel)
            return intent
        }
    }

    class DriverBookingDetailsContract : ActivityResultContract<Booking, Int?>() {

        override fun createIntent(context: Context, input: Booking): Intent {
            return createCancelIntent(input, context)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Int? {
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return null
            }

            // Returns the "data" extra, or -1 when the result intent has none. Any result code
            // other than RESULT_OK, such as the 2 set in onNewIntent, gives null instead.
            return intent.getIntExtra("data", -1)
        }
    }

    @Inject
    lateinit var homeNavigation: NotificationLauncher

    override fun onBackPressed() {
        // A screen opened from checkout goes back to a new home task rather than to the activity
        // beneath it.
        if (intent.getBooleanExtra("is_from_checkout", false)) {
            homeNavigation.openHome(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 2 matches the one given to ListingNavigator in onCreate. Any result for
            // it, whatever the result code, sends the user home and closes this screen.
            2 -> {
                homeNavigation.openHome(null)
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come first. showBookingDetails, onBackPressed and the registration
        // callback read the activity's intent, and without this they would see the extras of the
        // first launch.
        setIntent(intent)

        handleIntent(intent)
        // Sets result code 2, which DriverBookingDetailsContract.parseResult turns into null
        // because it is not RESULT_OK.
        setResult(2)
    }

    private fun handleIntent(intent: Intent) {
        // Branch order matters: an intent that carries the booking id extra takes the first branch
        // even when its action is ACTION_VIEW.
        when {
            intent.hasExtra("extra_booking_made_id") -> {
                val bookingId = intent.getIntExtra("extra_booking_made_id", -1)
                // A missing extra, or one that is not a BookingAction, falls back to
                // BookingAction.NoAction.
                val bookingAction = intent.getSerializableExtra("extra_booking_action") as? BookingAction ?: BookingAction.NoAction
                val forceFresh = intent.getBooleanExtra("extra_force_fresh", false)

                // A user who is not signed in is sent to registration first. On success the
                // launcher calls handleIntent again with the activity's current intent, so the
                // same extras are routed once signed in.
                if (!userManager.session.isAuthenticated()) {
                    val config = RegistrationConfig(false, false, false, false)
                    registrationLauncher.launch(config)
                } else if (forceFresh) {
                    // With force fresh, the booking is fetched before showing, and the fetched
                    // booking's id is used rather than the extra; an active start/stop session opens
                    // its session screen instead of the details.
                    loadBooking(bookingId) { DispatchingCallback(15, this, bookingAction)(it) }
                } else {
                    // Without force fresh, only the id reaches the fragment and no booking is
                    // fetched here.
                    showBookingDetails(bookingId, bookingAction)
                }
            }
            intent.action == Intent.ACTION_VIEW -> {
                // The link is tracked before it is resolved. An intent with no data uri is tracked
                // as an empty string.
                ampli.trackDeepLink(intent.data?.toString().orEmpty())
                // Either way the screen finishes. A resolved link first starts an ACTION_VIEW
                // intent for the uri the resolver passes back.
                val openDeepLink: (Intent?) -> Unit = { deepLinkIntent ->
                    deepLinkIntent?.let { startActivity(it) }
                    finish()
                }
                // Falls back to the handler with no target when the link is not resolved
                if (!intentDeepLinkResolver.handleDeepLink(intent, listOf(R.string.driver_booking_path_pattern)) { openDeepLink(Intent(Intent.ACTION_VIEW, it)) }) {
                    openDeepLink(null)
                }
            }
            else -> finish()
        }
    }

    private fun loadBooking(bookingId: Int, callback: ((Booking) -> Unit)) {
        // Shows a progress dialog while the booking is fetched by id; a failed fetch, or one with no
        // booking, shows its error instead.
        dialogHandler.showProgressDialog()
        // Dialogs are dismissed before either outcome, so the progress dialog does not stay up.
        // Only a non-null booking reaches the callback.
        bookingRepository.fetchBookings(bookingId, true, false) { booking, error ->
            dialogHandler.dismissDialogs()
            booking?.let { callback.invoke(it) } ?: dialogHandler.handleError(null, error)
        }
    }

    fun showBookingDetails(bookingId: Int, bookingAction: BookingAction) {
        // The identity comparison means only the AccessInfo instance picks the access-info
        // fragment, which gets just the booking id.
        if (bookingAction === BookingAction.AccessInfo) {
            supportFragmentManager.commit {
                replace(R.id.fragment_container, BookingAccessInfoFragment().apply { arguments = bundleOf("key_booking_id" to bookingId) }, "booking_access_info_fragment")
            }
        } else {
            // Neither branch adds to the back stack, so back from either fragment goes through
            // onBackPressed, which leaves the activity or opens home.
            supportFragmentManager.commit {
                val isFromCheckout = intent.getBooleanExtra("is_from_checkout", false)
                val isVoice = intent.getBooleanExtra("is_voice", false)
                val args = bundleOf(
                    "key_booking_id" to bookingId,
                    "key_on_launch_booking_action" to bookingAction,
                    "key_is_from_checkout" to isFromCheckout,
                    "key_is_voice" to isVoice,
                )
                replace(R.id.fragment_container, DriverBookingDetailsFragment().apply { arguments = args }, "booking_made_details_fragment") }
        }
    }

    /**
     * Replaces the current fragment with access info, with no booking id argument. It is added to
     * the back stack so back returns to the previous fragment. The four animations are for enter,
     * exit, pop enter and pop exit.
     */
    fun showAccessInfo() {
        supportFragmentManager.commit {
            setCustomAnimations(2130772031, 2130772033, 2130772030, 2130772034)
            replace(R.id.fragment_container, BookingAccessInfoFragment(), "booking_access_info_fragment")
            addToBackStack("booking_access_info_fragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Request code 2 here is the one onActivityResult answers by going home and finishing.
        callbacks.add(CheckoutEntryPoint.ListingNavigator(ActivityHost(this), 2))

        val rootView = layoutInflater.inflate(R.layout.activity_driver_booking_details, null, false)
            ?: throw NullPointerException("rootView")

        // The layout's root must be a FragmentContainerView, or this cast throws.
        setContentView(rootView as FragmentContainerView)
        // Only the first creation routes the intent. After recreation the fragment manager
        // restores the fragment already shown, which routing again would replace.
        if (savedInstanceState == null) {
            handleIntent(intent)
            exponea.handleIntent(getIntent())
        }

        // Any auth event from the start/stop checkout navigator closes this screen.
        startStopCheckoutNavigator.authEvents.observe(this, EventObserver {
            finish()
        })
    }
}
