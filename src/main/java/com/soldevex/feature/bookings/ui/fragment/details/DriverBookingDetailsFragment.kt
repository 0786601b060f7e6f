/*
 * Shows one booking's details to a driver. It reads a booking id and launch action from its
 * arguments, hands them to a view model shared with the host activity, and binds a layout whose
 * clicks call straight back into that view model. A child map fragment sits behind a MotionLayout
 * sheet; the sheet's progress controls pull-to-refresh and app-bar elevation, and layout sizes set
 * the map's top and bottom padding. Results from the cancel, review, extension, change, downgrade
 * and permission flows either trigger a refresh or re-fetch the booking through repository
 * callbacks.
 */
package com.soldevex.feature.bookings.ui.fragment.details

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import activities.ActionBarHost
import adapters.BookingAdapter
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.fragment.BaseFragment
import billing.PaymentItem
import billing.excludingInitialPayment
import bookingoptions.BookingOption
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.shape.MaterialShapeDrawable
import com.soldevex.base.ui.viewLifecycle
import com.soldevex.common.ui.widget.CompatRatingBar
import com.soldevex.data.manager.Zendesk
import com.soldevex.data.manager.location.LifecycleLocationListener
import payment.BookingPaymentsType
import com.soldevex.databinding.FragmentDriverBookingDetailsBinding
import com.soldevex.databinding.ItemBookingPaymentBinding
import com.soldevex.feature.bookings.ui.activity.CancelBookingFormActivity
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.jp.R
import contracts.DownloadPermission
import core.BackNavigator
import core.DialogSpec
import decorations.SpacingDecoration
import delegation.Delegate
import errors.ErrorHandler
import app.viewstate.EventObserver
import extensions.setProgressColor
import extensions.setupElevation
import geolocation.LifecycleHelper
import items.ItemFactory
import javax.inject.Inject
import launch.LaunchAction
import lists.ListAdapter
import app.analytics6.Analytics
import app.messaging.events.EventTracker
import metrics.SessionHelper
import presentation.BookingTextFactory
import presentation.bindLocation
import presentation.setAnonymous
import providers.ContextProvider
import repository.getBooking
import reviews.ReviewNavigator
import app.prefs.PreferenceStore
import support.SupportNavigator
import tracking.Destination
import units.dpToPx
import viewmodel.ChangeCallback
import viewmodel.DriverBookingDetailsViewModel
import viewmodel.ExtendCallback
import viewmodel.ReviewUpdateCallback
import windowinsets.doOnApplyWindowInsets
import windowinsets.setTopPadding
import app.navigation.handlers.BookingLocationMapFragment

class DriverBookingDetailsFragment : BaseFragment(),
    BookingOption.Listener, ErrorHandler.Listener, BookingAdapter.Listener {

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var sessionHelper: SessionHelper
    @Inject
    lateinit var zendesk: Zendesk
    @Inject
    lateinit var lifecycleHelper: LifecycleHelper
    @Inject
    lateinit var bookingTextFactory: BookingTextFactory
    @Inject
    lateinit var preferenceStore: PreferenceStore
    @Inject
    lateinit var eventTracker: EventTracker

    lateinit var locationListener: LifecycleLocationListener

    /**
     * Assigned at the end of onCreateView and read by onViewCreated, the location listener and the
     * activity-result handlers, so those paths expect a live view.
     */
    private var binding: FragmentDriverBookingDetailsBinding by viewLifecycle()

    /**
     * Scoped to the host activity, so other fragments of that activity see the same instance, and
     * it outlives this fragment's view; it is built by the injected factory.
     */
    private val viewModel: DriverBookingDetailsViewModel by activityViewModels { viewModelFactory }

    /**
     * A single instance kept for the fragment's lifetime, so the tree observer can remove it and
     * add it back without registering it twice.
     */
    private val scrollListener = ScrollChangedListener(this)

    /**
     * Holds the last system top inset seen, so onViewCreated can apply it if the insets pass ran
     * before the view was ready.
     */
    private var topInset = 0

    /**
     * Created once in onCreate rather than per view, so the same adapter and its listener are
     * attached to each newly inflated options list.
     */
    private var adapter: BookingAdapter? = null

    /**
     * The last MotionLayout progress, kept only in memory: a recreated view reopens the sheet
     * where it was, but a new fragment instance starts at 0.
     */
    private var sheetProgress = 0f

    private var launchAction: LaunchAction = LaunchAction.NoAction

    /**
     * Used after the invoice-export permission request; there, the grant of either one of these is
     * enough.
     */
    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Registered as a field initializer so registration happens before the fragment starts, as the
     * result API requires; a null result leaves the screen unchanged.
     */
    private val cancelBookingLauncher =
        registerForActivityResult(CancelBookingFormActivity.Contract()) { result ->
            if (result != null) {
                viewModel.requestRefresh()
            }
        }

    /**
     * Also passed to the review delegate in onCreate, so a finished review comes back here and
     * refreshes the booking too.
     */
    private val bookingDetailsLauncher =
        registerForActivityResult(DriverBookingDetailsActivity.Contract()) { result ->
            if (result != null) {
                viewModel.requestRefresh()
            }
        }

    /**
     * On a non-null result, the download runs again only if the view model still holds a pending
     * booking id.
     */
    private val permissionLauncher =
        registerForActivityResult(DownloadPermission(1)) { result ->
            if (result != null) {
                viewModel.pendingDownloadId?.let { bookingId ->
                    viewModel.downloadInvoice(bookingId)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map is added only on first creation; after recreation the child fragment manager
        // restores it under the same tag, and adding it again would give two maps. The commit
        // allows state loss.
        if (savedInstanceState == null) {
            childFragmentManager.commit(true) {
                add(
                    R.id.container_fragment_booking_map,
                    BookingLocationMapFragment(),
                    BOOKING_MAP_TAG
                )
            }
        }

        delegates += Delegate(NavigationHandler(this))
        delegates += BackNavigator.BackDelegate(requireActivity())
        delegates += Delegate(OptionsHandler(this))
        delegates += SupportNavigator.SupportDelegate(ContextProvider(this), zendesk)
        // Reuses bookingDetailsLauncher as the review launcher, so review and details results
        // share one refresh path.
        delegates += ReviewNavigator.ReviewDelegate(
            context = ContextProvider(this),
            reviewLauncher = bookingDetailsLauncher,
            zendesk = zendesk
        )

        setHasOptionsMenu(true)
        // A missing id falls back to -1, which is passed to the view model unchanged;
        // requireArguments throws if the fragment has no arguments at all.
        val bookingId = requireArguments().getInt(KEY_BOOKING_ID, -1)
        // The safe cast turns both a missing extra and a value of another type into NoAction.
        launchAction =
            requireArguments().getSerializable(KEY_ON_LAUNCH_BOOKING_ACTION) as? LaunchAction
                ?: LaunchAction.NoAction
        adapter = BookingAdapter(bookingTextFactory).apply {
            listener = this@DriverBookingDetailsFragment
        }
        viewModel.init(bookingId, launchAction)

        // Logged only on first creation, so restoring after a configuration change doesn't count
        // as a second view.
        if (savedInstanceState == null) {
            analytics.logEvent(R.string.event_view_booking_details, Destination.MIXPANEL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentDriverBookingDetailsBinding.inflate(inflater, container, false).apply {
                // Without a lifecycle owner, LiveData used in the layout's binding expressions
                // would not update the views.
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@DriverBookingDetailsFragment.viewModel
                textFactory = this@DriverBookingDetailsFragment.bookingTextFactory

                containerBookingDetails.setProgressColor(R.color.green)
                containerBookingDetails.setOnRefreshListener {
                    this@DriverBookingDetailsFragment.viewModel.requestRefresh()
                }

                summaryCard.setAnonymous(false)
                // The summary card's directions button, its navigate button and the directions
                // section all lead to the same viewDirections call.
                summaryCard.buttonDirections.setOnClickListener {
                    this@DriverBookingDetailsFragment.viewModel.viewDirections()
                }
                summaryCard.callContainer.root.setOnClickListener {
                    this@DriverBookingDetailsFragment.viewModel.call()
                }
                summaryCard.buttonMessage.setOnClickListener {
                    this@DriverBookingDetailsFragment.viewModel.message()
                }
                summaryCard.buttonMap.setOnClickListener {
                    this@DriverBookingDetailsFragment.viewModel.viewMap()
                }
                summaryCard.buttonNavigate.setOnClickListener {
                    this@DriverBookingDetailsFragment.viewModel.viewDirections()
                }
                directions.buttonDirections.setOnClickListener {
                    this@DriverBookingDetailsFragment.viewModel.viewDirections()
                }
                extensionError.root.setOnClickListener {
                    this@DriverBookingDetailsFragment.viewModel.retryExtensionRequest()
                }
                ratingBar.isEnabled = true
                ratingBar.onRatingChanged = object : CompatRatingBar.OnRatingChangedListener {
                    override fun onRatingChanged(rating: Float) {
                        // A rating of 0, such as the reset in onActivityResult after a cancelled
                        // review, never opens a review; any positive value logs the event and
                        // opens one with that rating.
                        if (rating > 0f) {
                            val viewModel = this@DriverBookingDetailsFragment.viewModel
                            viewModel.analytics.logEvent(
                                R.string.event_booking_details_leave_review,
                                Destination.MIXPANEL
                            )
                            val booking = viewModel.booking.value
                            // Before the booking has loaded there is no id to review, so the tap
                            // does nothing.
                            if (booking != null) {
                                viewModel.navigate(
                                    DriverBookingDetailsViewModel.Command.LeaveReview(booking.id, rating)
                                )
                            }
                        }
                    }
                }
                reviewTitle.text = bookingTextFactory.getReviewTitle()
                verification.root.setOnClickListener {
                    this@DriverBookingDetailsFragment.viewModel.verifyCode()
                }
                options.list.adapter = this@DriverBookingDetailsFragment.adapter

                invoice.root.setOnClickListener {
                    this@DriverBookingDetailsFragment.viewModel.requestInvoice()
                }

                val recyclerView = recyclerItems
                val itemFactory = ItemFactory(requireContext())
                recyclerView.adapter = ListAdapter(itemFactory, true)

                // The list is freshly inflated here, so the count is normally 0; the check keeps
                // the spacing from being stacked if a decoration is already present.
                if(recyclerView.itemDecorationCount == 0) {
                    val margin = 15.dpToPx(root.context)
                    val spacingDecoration = SpacingDecoration(margin, true)
                    recyclerView.addItemDecoration(spacingDecoration)
                }

                motionLayout.setTransitionListener(object : TransitionAdapter() {

                    // While the sheet moves, the app bar loses its elevation and pull-to-refresh
                    // works only at progress exactly 0. For example, at 0.4 the elevation is 0 and
                    // refresh is off; at 1 the elevation is left as it was and refresh stays off.
                    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                        sheetProgress = progress
                        if (progress != 1f) {
                            appBar.elevation = 0f
                        }

                        containerBookingDetails.isEnabled = (progress == 0f)
                    }

                    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                        // At the end state, a plain color background is swapped for a shape
                        // drawable of the same color, so the material elevation overlay can tint
                        // it. Once swapped, the background is no longer a ColorDrawable, so later
                        // completions skip this step.
                        if (currentId == R.id.driver_booking_details_end) {
                            if (appBar.background is ColorDrawable) {
                                val bgDrawable = appBar.background as ColorDrawable
                                val shapeDrawable = MaterialShapeDrawable().apply {
                                    fillColor = ColorStateList.valueOf(bgDrawable.color)
                                    initializeElevationOverlay(appBar.context)
                                }
                                ViewCompat.setBackground(appBar, shapeDrawable)
                            }

                            // Re-attach the scroll listener
                            scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                            // Removing first means reaching the end state several times still
                            // leaves exactly one registration.
                            scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
                        }
                    }
                })

                // Restores the sheet to its last position when the view is recreated.
                motionLayout.progress = this@DriverBookingDetailsFragment.sheetProgress

                root.doOnApplyWindowInsets { _, insets, _ ->
                    topInset = insets.systemWindowInsetTop
                    // Padding is set only while the app bar has no top padding, so later insets
                    // passes with a different top inset don't change it.
                    if (topInset > 0 && appBar.paddingTop == 0) {
                        appBar.setPadding(appBar.paddingLeft, topInset, appBar.paddingRight, appBar.paddingBottom)
                    }
                }
                appBar.setupElevation()

                contactSection.buttonMessage.setOnClickListener {
                    this@DriverBookingDetailsFragment.viewModel.message()
                }
                extensionRequest.buttonCancel.setOnClickListener {
                    this@DriverBookingDetailsFragment.viewModel.cancelExtensionRequest()
                }
            }
        // Stored only after every listener is set up; the returned root comes from the stored
        // binding.
        this.binding = binding
        return this.binding.root
    }

    /**
     * Inner so it can reach the view binding and the view model: each update stores the location
     * and rebinds the summary card with the current booking, which may still be null. It needs a
     * live view while updates arrive.
     */
    inner class ListingBarriersLocationListener(lifecycleHelper: LifecycleHelper) :
        LifecycleLocationListener(lifecycleHelper) {

        private val tag = "ListingBarriersLocationListener"

        override fun onLocationChanged(location: LatLng) {
            this.location = location
            binding.summaryCard.bindLocation(viewModel.booking.value, location)
        }

        override fun getListenerName() = tag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerViewModel(viewModel)

        // Navigation events from the view model are handed to BookingEventHandler and observed
        // only while the view exists.
        viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver(BookingEventHandler(this)))

        val toolbar = binding.toolbar
        val appCompatActivity = activity
        // The toolbar becomes the action bar only when the host implements ActionBarHost; the
        // title is cleared so the layout supplies its own.
        if (appCompatActivity is ActionBarHost) {
            appCompatActivity.setSupportActionBar(toolbar)
            appCompatActivity.title = null
            appCompatActivity.supportActionBar?.let {
                it.m(true)
                it.r(true)
            }
        }

        // Booking and payments each trigger a redraw that reads the other's current value, so the
        // section updates whichever arrives first, with the other possibly null.
        viewModel.booking.observe(viewLifecycleOwner, Observer { booking ->
            updatePaymentSection(binding.payments, booking, viewModel.payments.value)
        })

        viewModel.payments.observe(viewLifecycleOwner, Observer { payments ->
            updatePaymentSection(binding.payments, viewModel.booking.value, payments)
        })

        val mapSlide = binding.root
        // If layout has already happened, the padding is computed now; otherwise the listener
        // waits for the first layout and removes itself so it runs once. Example: root height 2000
        // and sheet bottom 1800 give a bottom padding of 200, with the top equal to the app bar's
        // bottom edge.
        if (ViewCompat.isLaidOut(mapSlide) && !mapSlide.isLayoutRequested) {
            updateMapPadding(
                binding.appBar.bottom,
                mapSlide.height - binding.sheetContainer.bottom
            )
        } else {
            mapSlide.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    l: Int,
                    t: Int,
                    r: Int,
                    b: Int,
                    oL: Int,
                    oT: Int,
                    oR: Int,
                    oB: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    updateMapPadding(
                        binding.appBar.bottom,
                        v.height - binding.sheetContainer.bottom
                    )
                }
            })
        }

        // Covers the case where insets arrived before this point but the app bar still has no top
        // padding.
        if (topInset > 0 && binding.appBar.paddingTop == 0) {
            binding.appBar.setPadding(
                binding.appBar.paddingLeft,
                topInset,
                binding.appBar.paddingRight,
                binding.appBar.paddingBottom
            )
        }
    }

    /**
     * Stores the new top and bottom on the child map fragment, and applies them to the map only
     * once both the map and its booking exist; until then the stored padding waits there. A failed
     * lookup or cast is caught, and the padding stays as it was.
     */
    private fun updateMapPadding(top: Int, bottom: Int) {
        try {
            val mapFragment =
                childFragmentManager.findFragmentByTag(BOOKING_MAP_TAG) as BookingLocationMapFragment

            mapFragment.padding = mapFragment.padding.copy(top = top, bottom = bottom)

            mapFragment.map?.let { googleMap ->
                mapFragment.booking?.let { booking ->
                    mapFragment.applyPadding(googleMap, mapFragment.padding, booking)
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Chooses visibility from booking type and payment items. A monthly booking with no items yet
     * is shown without the list; an hourly/daily booking drops the initial payment first; a null
     * booking shows the items as given. Example: hourly with nothing left after exclusion hides
     * the whole section and zeroes its top padding.
     */
    private fun updatePaymentSection(binding: ItemBookingPaymentBinding, booking: Booking?, paymentItems: List<PaymentItem>?) {
        val completedHourlyBooking = booking?.bookingPaymentsType == BookingPaymentsType.HOURLY_DAILY
        val showOnSite =
            booking?.bookingPaymentsType == BookingPaymentsType.MONTHLY && paymentItems == null

        val displayItems = when {
            completedHourlyBooking -> paymentItems?.excludingInitialPayment()
            else -> paymentItems
        }

        // Null and empty are treated alike.
        val emptyList = (displayItems == null || displayItems.isEmpty())

        val paymentsVisibility = when {
            showOnSite -> View.VISIBLE
            emptyList -> View.GONE
            else -> View.VISIBLE
        }

        binding.root.visibility = paymentsVisibility

        // The padding is 0 exactly when the section is hidden; whenever it is visible it gets
        // 15dp.
        val topPadding = when {
            !showOnSite && emptyList -> 0
            else -> 15.dpToPx(binding.root.context)
        }

        binding.root.setTopPadding(topPadding)

        // Shown only while there are payment items
        binding.list.visibility = View.VISIBLE.takeIf { !emptyList } ?: View.GONE
    }

    /**
     * Each request code reads the booking id from the "data" extra, with -1 when it is missing.
     * RESULT, EXTEND and CHANGE need an id above 0 and re-fetch the booking with their own
     * callback, while DOWNGRADE accepts 0 and passes the value straight to the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            RESULT -> when (resultCode) {
                Activity.RESULT_OK -> {
                    val value = data?.getIntExtra("data", -1)
                    if (value != null && value > 0) {
                        viewModel.bookingRepository.getBooking(
                            value,
                            callback = ReviewUpdateCallback(viewModel)
                        )
                    }
                }
                // A cancelled review puts the stars back to empty, so the bar doesn't keep a
                // rating that was never sent.
                Activity.RESULT_CANCELED -> binding.ratingBar.rating = 0f
            }
            EXTEND -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The extension is logged on any OK result, even when no valid id comes back.
                    analytics.logEvent(
                        R.string.event_booking_details_has_extended,
                        Destination.MIXPANEL
                    )
                    val value = data?.getIntExtra("data", -1)
                    if (value != null && value > 0) {
                        viewModel.bookingRepository.getBooking(
                            value,
                            callback = ExtendCallback(viewModel, value)
                        )
                    }
                }
            }
            CHANGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val value = data?.getIntExtra("data", -1)
                    if (value != null && value > 0) {
                        viewModel.bookingRepository.getBooking(
                            value,
                            callback = ChangeCallback(viewModel)
                        )
                    }
                }
            }
            DOWNGRADE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val value = data?.getIntExtra("data", -1)
                    if (value != null && value > -1) {
                        viewModel.downgrade(value)
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the system back button.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            EXPORT_INVOICE_PERMISSION -> {
                val bookingId = viewModel.pendingDownloadId
                // Reads the current grant state instead of grantResults, and one granted
                // permission of the two is enough.
                val validPermissions = storagePermissions.any { permission ->
                    ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
                }

                // Without a grant or a pending booking id, the user gets an error dialog whose
                // only button dismisses it.
                if (validPermissions && bookingId != null) {
                    viewModel.downloadInvoice(bookingId)
                } else {
                    dialogHandler.show(DialogSpec.DialogBuilder().apply {
                        reset()
                        title(R.string.error_fatal_title)
                        message(R.string.driver_booking_details_download_error_message)
                        positiveButtonText = R.string.dismiss
                        positiveAction = null
                    })
                }
            }
        }
    }

    /**
     * Forwards the selected page index from the options adapter unchanged.
     */
    override fun onOptionSelected(page: Int) {
        viewModel.onOptionSelected(page)
    }

    /**
     * Assumes the host is DriverBookingDetailsActivity; any other host makes the cast throw.
     */
    override fun onBackClicked() {
        (requireActivity() as DriverBookingDetailsActivity).N()
    }

    override fun onRetryClicked() {
        viewModel.requestRefresh()
    }

    /**
     * Does nothing until the booking has loaded; the form is launched with the booking paired with
     * false.
     */
    override fun launchCancelForm() {
        val booking = viewModel.booking.value
        if (booking != null) {
            cancelBookingLauncher.launch(booking to false, null)
        }
    }

    /**
     * The map tag links the add in onCreate to the lookup in updateMapPadding, and the request
     * codes must stay distinct for onActivityResult and onRequestPermissionsResult to route
     * results correctly.
     */
    companion object {
        private const val BOOKING_MAP_TAG = "booking_map_fragment"

        private const val KEY_BOOKING_ID = "key_booking_id"
        private const val KEY_ON_LAUNCH_BOOKING_ACTION = "key_on_launch_booking_action"

        private const val RESULT = 2
        private const val EXTEND = 3
        private const val CHANGE = 4
        private const val DOWNGRADE = 5
        private const val EXPORT_INVOICE_PERMISSION = 6
    }
}
