/*
 * Shows a driver's booking details and connects the screen's views to a
 * DriverBookingDetailsViewModel that is shared with the host activity, which holds the booking and
 * runs its actions. onCreate adds the command, dialog, error and navigation handlers to
 * lifecycleActions, reads the booking id and launch action from the arguments and starts the first
 * load. onCreateView builds the binding and its click listeners, and onViewCreated observes the
 * view model's live data to fill the binding, the payments list, the chargers and the holiday
 * extras. Results come back three ways: activity result launchers, request codes handled in
 * onActivityResult, and the storage permission result that controls receipt retrieval. The dialog
 * listener methods pass the user's choice on to the view model.
 */
package app.navigation.handlers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.analytics4.Ampli
import analytics.AnalyticsProvider
import request.CancelRequest
import app.booking.charging.BookingClickListener
import app.booking.charging.BookingPaymentMessages
import app.auth.mfa.SwitchLambda1
import booking.dialogs.CancelBookingDialog
import app.booking.dialog.CheckVehicleDialog
import app.booking.ui.BookingHelpNavigator
import app.booking.payment.BookingPaymentAdapter
import app.booking.ui.BookingAction
import ui.host.FragmentHost
import app.camera3.AnalyticsTracker
import app.camera3.ChatSupportUserListener
import app.camera3.FeatureFlagSource
import app.camera3.NavigationLauncher
import app.extensions.autoCleared
import consent.ui.ConsentResultListener
import app.dialog2.BaseActivity
import app.dialogs.DialogBuilders
import weldalor.ui.WeldaLorInfoAdapter
import app.evcharging.formatter.WeldaLorFormatter
import app.format.DefaultPaymentLabelFormatter
import app.format.MessageFormatter
import app.fragment.BaseFragment
import app.inject.ReservationNavigationImpl
import app.location.LocationProvider
import app.home.callbacks.CommandHandler
import app.requests.RequestHandler
import app.messaging.events.EventTracker
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.appendColored
import app.text.spans.applyUnderline
import app.ui.decoration.BottomSpacingDecoration
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.ui4.DimensionUtils
import app.ui6.ErrorDialogCommand
import app.viewstate.EventObserver
import com.soldevex.core.R
import com.soldevex.core.databinding.FragmentDriverBookingDetailsBinding
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.activity.InsuranceFormContract
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import javax.inject.Inject

/**
 * The fragment listens to the cancel booking dialog, the check vehicle dialog and a boolean
 * consent result, so all of them report back here.
 */
class DriverBookingDetailsFragment : HiltBookingDetailsDialogFragment(), CancelBookingDialog.OnActionListener, CheckVehicleDialog.ActionListener, ConsentResultListener<Boolean> {

    @Inject
    internal lateinit var navigationLauncher: NavigationLauncher

    @Inject
    internal lateinit var analytics: AnalyticsTracker

    @Inject
    internal lateinit var ampli: Ampli

    @Inject
    internal lateinit var zendesk: ChatSupportUserListener

    @Inject
    internal lateinit var dialogHelper: LocationProvider

    @Inject
    internal lateinit var bookingTextFactory: BookingPaymentMessages

    @Inject
    internal lateinit var paymentHelper: MessageFormatter

    @Inject
    internal lateinit var featureFlagSource: FeatureFlagSource

    @Inject
    internal lateinit var detailsViewModelHelper: ReservationNavigationImpl

    /**
     * This field is not injected but built in onCreate from the context, so nothing may read it
     * before onCreate runs.
     */
    internal lateinit var ratingStyle: DefaultPaymentLabelFormatter
    /**
     * The binding is assigned at the end of onCreateView, so every observer set up in
     * onViewCreated can read it.
     */
    var binding: FragmentDriverBookingDetailsBinding by autoCleared()

    /**
     * The view model is scoped to the host activity, so the activity and its other fragments share
     * this instance and its loaded booking, and the instance outlives a recreation of this
     * fragment.
     */
    val viewModel: DriverBookingDetailsViewModel by activityViewModels()
    /**
     * The adapter is created in onCreate and set on the payments list in onCreateView; the
     * payments observer replaces its items.
     */
    var bookingTextController: BookingPaymentAdapter? = null
    /**
     * This action is read from the arguments in onCreate and passed only to the first load; a pull
     * to refresh always reloads with NoAction.
     */
    var onLaunchAction: BookingAction = BookingAction.NoAction
    /**
     * Both storage permissions are asked for together when the view model requests permission to
     * open a receipt.
     */
    val requiredPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * The launchers are set up as field initialisers because AndroidX requires registration before
     * the fragment is created. This one is also given to the booking help route in onCreate. A
     * returned id reloads the booking only when it is non-null and positive, so 0 and null are
     * ignored.
     */
    val driverBookingDetailsLauncher = registerForActivityResult(DriverBookingDetailsActivity.DriverBookingDetailsContract()) { bookingId ->
        if (bookingId != null && bookingId > 0) {
            viewModel.loadBookingDetails(bookingId)
        }
    }
    /**
     * The insurance form's result is ignored.
     */
    val insuranceFormLauncher = registerForActivityResult(InsuranceFormContract()) {}
    /**
     * A positive id coming back from checkout fetches the booking for a space rather than running
     * a full details reload.
     */
    val preBookCheckoutLauncher = registerForActivityResult(PreBookCheckoutActivity.PreBookCheckoutActivityContract()) { bookingId ->
        if (bookingId != null && bookingId > 0) {
            viewModel.getBookingForSpace(bookingId)
        }
    }

    /**
     * These are the request codes for the older result and permission paths; their distinct values
     * let onActivityResult and onRequestPermissionsResult tell the requests apart.
     */
    companion object {
        private const val CANCEL_BOOKING_RESULT_CODE = 2
        private const val BOOKING_EXTEND_RESULT_CODE = 3
        private const val RELEASE_BARRIER_SUCCESS = 5
        private const val STORAGE_PERMISSION_REQUEST = 6
    }

    /**
     * Every branch reads its id or rating from the int extra "data", with -1 as the default, and
     * returns early when no intent came back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CANCEL_BOOKING_RESULT_CODE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // For example, an extra of 42 reloads booking 42, while a missing extra gives
                    // -1 and nothing happens.
                    val bookingId = data?.getIntExtra("data", -1) ?: return
                    if (bookingId > 0) {
                        viewModel.loadBookingDetails(bookingId)
                    }
                }

                Activity.RESULT_CANCELED -> {
                    // This clears the rating bar; a rating of 0 fails the rating listener's check
                    // for a value above 0, so it sends no rate request.
                    binding.ratingBindingBase.ratingBar.rating = 0f
                }
            }

            BOOKING_EXTEND_RESULT_CODE -> if (resultCode == Activity.RESULT_OK) {
                // The event is logged before the id is read, so it is recorded even when no intent
                // or no valid id comes back.
                analytics.logEvent(R.string.extend_booking_select_nominated_event, AnalyticsProvider.FIREBASE)
                val bookingId = data?.getIntExtra("data", -1) ?: return
                if (bookingId > 0) {
                    viewModel.onBookingExtended(bookingId)
                }
            }

            RELEASE_BARRIER_SUCCESS -> {
                if (resultCode == Activity.RESULT_OK) {
                    val rating: Int = data?.getIntExtra("data", -1) ?: return
                    // Unlike the booking ids, a rating of 0 passes this check and is submitted;
                    // only the -1 default is skipped.
                    if (rating > -1) {
                        viewModel.submitRating(rating)
                    }
                }
            }
        }
    }

    override fun onCancel() {

    }

    /**
     * The host must be DriverBookingDetailsActivity; with any other host the cast throws.
     */
    override fun onConfirm() {
        (requireActivity() as DriverBookingDetailsActivity).showAccessInfo()
    }

    override fun onRefundAction(cancelRequest: CancelRequest) {
        // The request built by the cancel dialog goes to the view model unchanged.
        viewModel.cancelBooking(cancelRequest)
    }

    override fun onSkip() {
        viewModel.onChangeVehicleClicked()
    }

    override fun onResult(result: Boolean) {
        // The boolean result is ignored: any consent outcome forces a refresh, with true passed to
        // refreshBooking.
        viewModel.refreshBooking(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The formatter needs a context, so it is created here and not at construction.
        ratingStyle = DefaultPaymentLabelFormatter(requireContext())
        lifecycleActions.add(RequestHandler(CommandHandler(4, this)))
        // The help sheet's cancel and the change of vehicle, which the merged handler above does not take.
        lifecycleActions.add(RequestHandler { handleBookingCommand(it) })
        // The help sheets the view model asks for (the cancel sheet), as the other booking screens show them.
        lifecycleActions.add(app.dialog5.SheetDialog.ActivitySheetDialog(requireActivity()))
        lifecycleActions.add(ErrorDialogCommand.Handler(requireActivity()))
        lifecycleActions.add(EventTracker.NavigatorAction(FragmentHost(this)))
        // The help route is given driverBookingDetailsLauncher, whose result handler reloads the
        // booking for a positive id.
        lifecycleActions.add(
            BookingHelpNavigator.BookingCommandRoute(
                FragmentHost(this),
                driverBookingDetailsLauncher,
                zendesk
            )
        )
        // Without this call, the toolbar's home item would not reach onOptionsItemSelected.
        setHasOptionsMenu(true)

        // The id defaults to -1 when the argument is absent. Unlike in the result handlers, this
        // value goes to the load without a check that it is above 0.
        val bookingId = requireArguments().getInt("key_booking_id", -1)
        // The action falls back to NoAction when the argument is missing or is not a
        // BookingAction.
        onLaunchAction =
            requireArguments().getSerializable("key_on_launch_booking_action") as? BookingAction
                ?: BookingAction.NoAction

        bookingTextController = BookingPaymentAdapter(bookingTextFactory).apply {
            // The fragment is set as the adapter's callback, so the adapter reports back to this
            // screen.
            callback = this@DriverBookingDetailsFragment
        }

        viewModel.loadBookingDetails(bookingId, onLaunchAction)

        // This runs only on first creation. After a configuration change savedInstanceState is
        // non-null, so the view and checkout events are not logged a second time.
        if (savedInstanceState == null) {
            analytics.logEvent(R.string.view_nominated_space_details_event, AnalyticsProvider.FIREBASE)
            val isFromCheckout = requireArguments().getBoolean("key_is_from_checkout", false)
            if (isFromCheckout) {
                viewModel.analytics.logEvent(R.string.analytics_checkout_screen, AnalyticsProvider.FIREBASE)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = FragmentDriverBookingDetailsBinding.inflate(inflater, container, false)
        view.lifecycleOwner = viewLifecycleOwner
        view.textView.text = getString(R.string.pre_booking_payment_title)
        // The id of a booking already loaded in the shared view model is preferred, with the
        // argument as the fallback.
        val bookingId = viewModel.bookingLiveData.value?.id
            ?: requireArguments().getInt("key_booking_id", -1)

        with(view.containerBookingDetails) {
            setColorSchemeResources(R.color.purple_500)
            // The lambda keeps bookingId as it was when this view was built, so a pull to refresh
            // reloads that booking even if another one is loaded later.
            setOnRefreshListener { viewModel.loadBookingDetails(bookingId, BookingAction.NoAction) }
        }
        val textContext = bookingTextFactory.context
        val label = textContext.getString(R.string.payment_method_used_label)
        val link = textContext.getString(R.string.change_link)
        // The footer is built as the label followed by the link text in the positive colour; the
        // whole footer, not only the link, is clickable.
        val footer = ResourceSpannableBuilder(textContext, label)
        footer.appendColored(R.color.floating_action_bar_positive, link)
        view.footerText.apply {
            text = footer
            setOnClickListener { viewModel.onChangePaymentMethodClicked() }
        }
        view.ratingBindingBase.ratingBar.apply {
            isEnabled = true
            // Only a positive rating logs the event and sends a RateBooking command, and only once
            // a booking is loaded; a rating of 0 does nothing.
            setOnRatingChanged { rating ->
                if (rating > 0f) {
                    viewModel.analytics.logEvent(R.string.rating_dispatch_submitted_event, AnalyticsProvider.FIREBASE)
                    viewModel.bookingLiveData.value?.let { booking ->
                        viewModel.sendRequest(DriverBookingDetailsViewModel.Command.RateBooking(booking.id, rating))
                    }
                }
            }
        }
        view.policyLink.root.setOnClickListener { viewModel.onContactSupportClicked() }
        // The booking's payments, listed by the payment adapter (a processed one opens its receipt), and the receipt row.
        view.paymentsList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        view.paymentsList.adapter = bookingTextController
        view.receipt.setOnClickListener { viewModel.onReceiptClicked() }
        // The current booking is passed as it stands, and it is null if nothing has loaded yet.
        view.btnOpenBarrier.setOnClickListener { viewModel.openBarrier(viewModel.bookingLiveData.value) }

        val adapter = WeldaLorInfoAdapter(WeldaLorFormatter(requireContext()), 4)
        view.evChargers.itemList.apply {
            setAdapter(adapter)

            // This check keeps the list to a single bottom spacing decoration of 15 dp.
            if (itemDecorationCount == 0) {
                val padding = DimensionUtils.dp(15, view.root.context)
                addItemDecoration(BottomSpacingDecoration(padding, true))
            }
        }

        // Each path is passed unchanged to navigationLauncher.openWebPage when its text is tapped.
        setPolicyLink(view.insurance.termsConditions, "/insurance-policy/")
        setPolicyLink(view.fastTrack.termsConditionsFastTrack, "/fast-track-policy/")
        setPolicyLink(view.lounge.termsConditionsLounge, "/airport-lounge-policy/")

        // The binding is assigned before returning so that the observers in onViewCreated find it
        // set.
        this.binding = view

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel(viewModel)
        initViewModel(viewModel.holidayExtraViewModel)
        // The callbacks event stream drives the pull to refresh spinner.
        viewModel.callbacks.observe(viewLifecycleOwner, EventObserver { isRefreshing: Boolean ->
            binding.containerBookingDetails.isRefreshing = isRefreshing
        })
        with(binding.toolbar) {
            (activity as? BaseActivity)?.let { activity ->
                activity.setSupportActionBar(this)
                // The title is cleared, so the toolbar shows no activity title.
                activity.title = null

                activity.supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setHomeButtonEnabled(true)
                }
            }
            setNavigationContentDescription("Back")
        }
        viewModel.bookingLiveData.observe(viewLifecycleOwner) { booking ->
            binding.booking = booking
            // The insurance banner opens the insurance form for this booking.
            binding.insuranceBanner.setOnClickListener(BookingClickListener(SwitchLambda1(8, this, booking), booking, analytics))
        }
        viewModel.bookingPaymentsLiveData.observe(viewLifecycleOwner) { payments ->
            bookingTextController?.apply {
                // The list is replaced as a whole. A null list empties it, and
                // notifyDataSetChanged redraws every row.
                items.clear()
                items.addAll(payments.orEmpty())
                notifyDataSetChanged()
            }
        }
        // A receipt asked for needs the storage permissions first (their answer retrieves it); a retrieved receipt
        // opens in the device's PDF viewer.
        viewModel.viewEvent.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is DriverBookingDetailsViewModel.ViewEvent.RequestPermissionToOpenBookingReceipt ->
                    requestPermissions(requiredPermissions, STORAGE_PERMISSION_REQUEST)
                is DriverBookingDetailsViewModel.ViewEvent.OnOpenBookingReceipt ->
                    startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(event.retrievedReceiptResult.uri, "application/pdf")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
                else -> Unit
            }
        })
        // Because of the safe cast, the chargers are dropped if the list's adapter is not a
        // WeldaLorInfoAdapter.
        viewModel.chargersLiveData.observe(viewLifecycleOwner) { chargers ->
            (binding.evChargers.itemList.adapter as? WeldaLorInfoAdapter)?.submitList(chargers)
        }
        viewModel.extrasLiveData.observe(viewLifecycleOwner) { extras ->
            binding.extras = extras
        }
        viewModel.holidayExtraViewModel.message.observe(viewLifecycleOwner) { message ->
            binding.holidayExtraMessage = message
        }
        viewModel.holidayExtraViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.isHolidayExtraLoading = isLoading
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This pairs with setDisplayHomeAsUpEnabled, so the up arrow behaves like back.
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code used by the receipt permission event is handled here.
        if (requestCode == STORAGE_PERMISSION_REQUEST) {
            val id = viewModel.receiptId
            // Retrieval goes ahead when at least one of the two permissions is granted right now;
            // the check reads the current permission state instead of grantResults.
            val permissionsGranted = requiredPermissions.any { permission ->
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            }
            // Download the receipt once storage access is granted, otherwise explain why it is needed
            if (permissionsGranted && id != null) {
                viewModel.retrieveBookingReceipt(id)
            } else {
                // The explanation dialog also appears when permission is granted but no receipt id
                // is set. Its only button is close, and no listener is attached to it.
                val controller = dialogController
                val dialog = DialogBuilders.newBuilder()
                dialog.messageRes = R.string.storage_permission_explanation
                dialog.footnoteRes = R.string.storage_permission_footnote
                dialog.negativeButtonRes = R.string.close
                dialog.negativeButtonListener = null
                controller.showAlertDialog(dialog)
            }
        }
    }

    /**
     * The location permission was asked for the barrier (the barrier sheet's idle state): the barrier is tried
     * again for the loaded booking, now with the device's location.
     */
    fun onLocationPermissionResult() {
        viewModel.openBarrier(viewModel.bookingLiveData.value)
    }

    /**
     * Underlines the view's existing text and makes the whole view open the given path.
     */
    fun setPolicyLink(view: TextView, path: String) {
        val context = requireContext()
        val text = ResourceSpannableBuilder(context, view.text)
        text.applyUnderline()
        view.text = text
        view.setOnClickListener {
            navigationLauncher.openWebPage(requireContext(), path)
        }
    }
}
