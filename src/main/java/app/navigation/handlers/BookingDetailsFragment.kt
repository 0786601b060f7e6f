package app.navigation.handlers

import com.soldevex.jp.R

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.booking.dialog.CheckVehicleDialog
import app.dialog2.BaseActivity
import app.dialog5.SheetDialog
import app.features.FeatureListAdapter
import app.format.MessageFormatter
import app.home.callbacks.CommandHandler
import app.listing.data.features
import app.messaging.events.EventTracker
import app.requests.RequestHandler
import app.ui.binding.CollapsingHeaderBinding
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.viewstate.EventObserver
import app.camera3.ChatSupportUserListener
import app.camera3.FeatureFlagSource
import app.camera3.NavigationLauncher
import app.camera3.AnalyticsTracker
import app.location.LocationProvider
import analytics.AnalyticsProvider
import booking.dialogs.CancelBookingDialog
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import request.CancelRequest
import ui.host.FragmentHost

/**
 * 'Driver Booking Details' Fragment.
 *
 * Displays the details of a user's booking, including the listing's features
 * and its location map, and handles the [CheckVehicleDialog] and
 * [CancelBookingDialog] actions.
 */
@AndroidEntryPoint
open class BookingDetailsFragment : HiltBookingDetailsFragmentBase(),
    CheckVehicleDialog.ActionListener,
    CancelBookingDialog.OnActionListener {

    companion object {
        private const val KEY_EXTRA_BOOKING_ID = "key_booking_id"
    }

    /**
     * Shared with the host activity, so this fragment and others in the same activity see the same
     * booking state, and it outlives this fragment's view.
     */
    open val viewModel: DriverBookingDetailsViewModel by activityViewModels()

    lateinit var binding: CollapsingHeaderBinding

    @Inject
    lateinit var navigator: NavigationLauncher

    @Inject
    lateinit var tracker: FeatureFlagSource

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var featureFlags: ChatSupportUserListener

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var jpTextFactory: MessageFormatter

    /**
     * Null only when the fragment has no arguments. A missing key reads as -1, not null.
     */
    open val bookingId: Int?
        get() = arguments?.getInt(KEY_EXTRA_BOOKING_ID, -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are registered in onCreate, so there is one set per fragment instance rather than
        // one per view recreation.
        lifecycleActions += RequestHandler(CommandHandler(this::onRefreshRequested))
        lifecycleActions += SheetDialog.ActivitySheetDialog(requireActivity())
        lifecycleActions += EventTracker.NavigatorAction(FragmentHost(this))

        setHasOptionsMenu(true)
        analytics.trackEvent(R.string.event_booking_details, AnalyticsProvider.FIREBASE)
        // Runs once per fragment instance, before any view exists. The result arrives through
        // bookingLiveData.
        bookingId?.let { id -> viewModel.loadBookingDetails(id) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CollapsingHeaderBinding.inflate(inflater, container, false)
        // Binds observers to the view's lifecycle so that binding updates stop when the view is
        // destroyed, even if the fragment stays.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.toolbar.also { toolbar ->

            (activity as? BaseActivity)?.let { activity ->
                activity.setSupportActionBar(toolbar)

                activity.supportActionBar?.let { bar ->
                    bar.setDisplayHomeAsUpEnabled(true)
                    bar.setHomeButtonEnabled(true)
                }
            }

        }

        val featureAdapter = FeatureListAdapter()
        // Read when the view is created. The list is empty if the booking has not loaded yet,
        // and later emissions refresh it.
        val bookingFeatures = viewModel.bookingLiveData.value?.listing?.features() ?: emptyList()
        featureAdapter.setFeatures(bookingFeatures)
        viewModel.bookingLiveData.observe(viewLifecycleOwner, Observer { booking ->
            featureAdapter.setFeatures(booking?.listing?.features() ?: emptyList())
        })

        binding.recyclerView.apply {
            adapter = featureAdapter
            // Four features per row.
            layoutManager = GridLayoutManager(this@BookingDetailsFragment.context, 4)
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
        viewModel.delegateEvents.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is BookingDetailsEvent.CancelBookingEvent -> showCancelBookingDialog(
                    Reservation.MANUAL, false
                )
                is BookingDetailsEvent.ScanCodeEvent -> showCheckVehicleDialogForDriver()
                is BookingDetailsEvent.NoCheckRequiredEvent -> showCancelBookingDialog(
                    Reservation.MANUAL, false
                )
                is BookingDetailsEvent.SkipCheckVehicleEvent -> showCancelBookingDialog(
                    Reservation.REFUSED_ACCESS_ON_ARRIVAL, true
                )
                is BookingDetailsEvent.TakeHostReviewEvent -> showReviewNudge()
                is BookingDetailsEvent.OpenMessageHostEvent -> {
                    // Nothing opens if the booking is not loaded or it has no host id.
                    viewModel.bookingLiveData.value?.whoHostId?.let { hostId ->
                        showChatActivity(hostId)
                    }
                }
                is BookingDetailsEvent.CheckForCancellationEvent -> showExitFlowIfRequired()
                is BookingDetailsEvent.NavigateBackEvent -> requireActivity().supportFragmentManager.popBackStack()
            }
        })
        viewModel.bookingLiveData.observe(viewLifecycleOwner) { ActionHandler(0, this)(it) }
        viewModel.bookingLiveData.observe(viewLifecycleOwner, Observer {
            // Nullable because some layouts for this binding have no map container. In those
            // layouts no map is added.
            binding.mapView?.let {
                // Each booking emission replaces the map with a fresh child carrying the latest
                // booking. commitNow applies it before the observer returns.
                val mapFragment =
                    BookingLocationMapFragment()
                mapFragment.booking = viewModel.bookingLiveData.value
                childFragmentManager.beginTransaction()
                    .replace(R.id.mapView, mapFragment)
                    .commitNow()
            }
        })
    }

    fun copyToClipboard(text: String) {
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)?.let { clipboard ->
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
            Snackbar.make(binding.root, getString(R.string.copied_to_clipboard), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onSkip() {
        // Leaves the screen before resetting, so the reset does not drive the dialogs on this
        // screen again.
        requireActivity().onBackPressed()
        viewModel.resetFlow()
    }

    override fun onConfirm() {
        requireActivity().onBackPressed()
    }

    override fun onRefundAction(cancelRequest: CancelRequest) {
        // The cancellation is sent only through the view model. Its result comes back as events.
        viewModel.cancelBooking(cancelRequest)
    }

    /** Why the driver is cancelling, as the last cancel request of this screen gave it. */
    var cancellationReason: Reservation = Reservation.MANUAL
        private set

    /**
     * Requests the view model sends to this screen (its navigation events): a cancellation whose
     * refund is known opens the cancel dialog. The result is true when the request was handled here.
     */
    private fun onRefreshRequested(request: Any?): Any? = when (request) {
        is DriverBookingDetailsViewModel.ViewEffect.CancelConfirmation -> {
            CancelBookingDialog.newInstance(request.refund, request.isMonthlyBooking, request.privateNetwork, this)
                .show(childFragmentManager, "cancel_reservation_dialog")
            true
        }
        else -> false
    }

    /**
     * Starts cancelling the booking for [reason]; the view model opens the cancel sheet, which the
     * driver may dismiss when [isDismissible].
     */
    private fun showCancelBookingDialog(reason: Reservation, isDismissible: Boolean) {
        cancellationReason = reason
        viewModel.showCancelDialog(isDismissible)
    }

    /** Opens the check vehicle dialog for the loaded booking; nothing opens before it is loaded. */
    private fun showCheckVehicleDialogForDriver() {
        val booking = viewModel.bookingLiveData.value ?: return
        CheckVehicleDialog.newInstance(booking, this).show(childFragmentManager, "check_vehicle_dialog")
    }

    /** Invites the driver to review the host: the review form opens with the driver's earlier rating, if any. */
    private fun showReviewNudge() {
        val booking = viewModel.bookingLiveData.value ?: return
        viewModel.sendRequest(
            DriverBookingDetailsViewModel.Command.RateBooking(booking.id, booking.driverReview?.rating ?: 0f)
        )
    }

    /** Leaves the screen once the booking shows as cancelled; otherwise nothing happens. */
    private fun showExitFlowIfRequired() {
        if (viewModel.bookingLiveData.value?.status == bookings.model.BookingStatus.CANCELLED) {
            requireActivity().finish()
        }
    }

    /**
     * Opens the in-app chat for a conversation about the booking with its host [hostId]. The chat
     * support's showChat takes no recipient, so the conversation opens at the chat's start.
     */
    private fun showChatActivity(hostId: Int) {
        featureFlags.chatSupport.showChat()
    }
}
