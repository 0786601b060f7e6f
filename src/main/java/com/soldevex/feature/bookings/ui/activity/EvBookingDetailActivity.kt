/*
 * Shows an EV booking through a navigation graph hosted in nav_host_fragment_container, once the
 * booking is available. The booking comes from the launching intent, or the view model loads it by
 * id. Either way it arrives through viewModel.bookingLiveData, and its first value sets the
 * graph's start destination and arguments. onCreate registers the listing, sheet, action, booking
 * and help handlers in callbacks before this, and up navigation goes through the same
 * NavController.
 */
package com.soldevex.feature.bookings.ui.activity

import com.soldevex.jp.R

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.IdRes
import app.delegate.HiltBaseActivityWithListener
import booking.BookingNavigator
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityEvBookingDetailBinding
import help.BookingHelp
import ui.host.ActivityHost
import javax.inject.Inject
import booking.dialogs.OnActionListener
import app.feature.review.LeaveReviewNavigator as ListingNavigator
import app.booking.ui.BookingHelpNavigator
import app.camera3.NavigationLauncher
import app.dialog5.SheetDialog
import app.ui.dispatch.DriverBookingDetailsViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

@AndroidEntryPoint
class EvBookingDetailActivity : HiltBaseActivityWithListener() {

    val viewModel: DriverBookingDetailsViewModel by viewModels()

    /**
     * Stays true from onCreate until the first booking arrives. It keeps later booking updates
     * from setting the graph again and resetting navigation.
     */
    private var isLaunchPending: Boolean = false

    lateinit var binding: ActivityEvBookingDetailBinding

    @Inject
    lateinit var externalNavigationManager: NavigationLauncher

    @Inject
    lateinit var zendesk: BookingHelpNavigator

    lateinit var navController: NavController

    /** The feature flags the listing navigator checks, as injected into the base activity. */
    private val navigationHandler: app.camera3.FeatureFlagSource
        get() = featureFlagManager

    companion object IntentFactory {
        /**
         * With no booking, the screen loads by bookingId, so a caller must pass one or the other.
         * startDestination becomes the graph's start destination once the booking is known, and
         * isFromCheckout travels to it with the other extras.
         */
        fun createIntent(context: Context, booking: Booking? = null, bookingId: Int? = -1, @IdRes startDestination: Int = R.id.bookingConfirmationScreen, isFromCheckout: Boolean = false): Intent {
            val intent = Intent(context, EvBookingDetailActivity::class.java)
            intent.putExtra("booking", booking)
            intent.putExtra("start_destination", startDestination)
            intent.putExtra("isFromCheckout", isFromCheckout)
            intent.putExtra("booking_id", bookingId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        callbacks.add(
            ListingNavigator(
                ActivityHost(this),
                externalNavigationManager,
                null,
                navigationHandler,
            ),
        )
        callbacks.add(SheetDialog.ActivitySheetDialog(this))
        // The lambda reads viewModel only when the listener asks for it.
        callbacks.add(OnActionListener { viewModel })

        callbacks.add(BookingNavigator.NavigatorAction(ActivityHost(this)))
        callbacks.add(BookingHelp.Navigator(ActivityHost(this), null, zendesk))

        binding = ActivityEvBookingDetailBinding.inflate(layoutInflater)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle("")
        }
        binding.viewmodel = viewModel

        // setContentView must run before the nav host lookup. Until then the fragment is not
        // attached, and the lookup would return null and fail the cast.
        setContentView(binding.root)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController
        // The EV booking's screens open once the booking is known (onBookingChanged).
        isLaunchPending = true

        val bookingFromBundle = intent.getParcelableExtra<Booking?>("booking")
        if (bookingFromBundle == null) {
            // With no booking extra the view model loads the booking by id, using -1 when no id
            // extra is present.
            viewModel.loadBookingDetails(intent.getIntExtra("booking_id", -1))
        } else {
            // Setting the value before observing is enough, because LiveData delivers its latest
            // value to the observer added below once the activity is started.
            viewModel.bookingLiveData.value = bookingFromBundle
        }
        viewModel.bookingLiveData.observe(this) { booking -> onBookingChanged(booking) }

        bindViewModel(viewModel)
    }

    private fun onBookingChanged(booking: Booking) {
        if (!isLaunchPending) return
        isLaunchPending = false
        // The screens, opened at the destination the caller asked for, with the intent's extras and the booking
        // (passed in, or fetched by its id) as the start destination's arguments.
        intent.putExtra("booking", booking)
        val graph = navController.navInflater.inflate(R.navigation.navigation_ev_booking_detail)
        graph.setStartDestination(intent.getIntExtra("start_destination", R.id.bookingConfirmationScreen))
        navController.setGraph(graph, intent.extras)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Default up handling runs only when navController.navigateUp() returns false.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
