/*
 * Shows an EV booking's details and starts the actions that follow from it. onCreateView reads the
 * booking from the host activity's intent extras and seeds it into the view model's
 * bookingLiveData. Each onResume then reloads the booking and its chargers, and the booking
 * observer redraws the title, the address and the charging button. Checkout events from the view
 * model launch the prebook or extend checkout activities, whose results go back to the view model.
 * The check-vehicle dialog calls back into onConfirm or onSkip. Both of those read state that
 * onCreateView must set first.
 */
package com.soldevex.feature.bookings.ui.fragment.details

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import Kg.NavigationClickListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsProvider
import app.navigation.handlers.BookingLocationMapFragment
import app.navigation.handlers.EvSpaceDetailsToAccessInstructionsArgs
import app.navigation.handlers.HiltDriverBookingDetailsFragment
import checkout.PreBookCheckoutInputData
import com.soldevex.core.R
import app.ui.binding.EvBookingBinding as FragmentEvSpaceDetailBinding
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.checkout.ui.activity.ExtendCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import dagger.hilt.android.AndroidEntryPoint
import app.booking.dialog.CheckVehicleDialog
import app.extensions.autoCleared
import ui.host.FragmentHost
import javax.inject.Inject
import app.camera3.FeatureFlagSource
import app.camera3.NavigationLauncher
import app.requests.RequestHandler
import app.feature.review.LeaveReviewNavigator
import app.dialog5.SheetDialog
import viewmodel.CheckoutEvent
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.listing.data.singleLineAddress
import views.showView
import app.viewstate.EventObserver

@AndroidEntryPoint
class EvDriverBookingDetailsFragment : HiltDriverBookingDetailsFragment(), CheckVehicleDialog.ActionListener {
    val view_model: DriverBookingDetailsViewModel by viewModels()
    /**
     * Built lazily and kept for the fragment's life, so every showCheckVehicleDialog emission
     * shows this same dialog instance.
     */
    private val checkVehicleDialog by lazy { CheckVehicleDialog.newInstance(this) }
    @Inject
    lateinit var externalNavigationManager: NavigationLauncher

    @Inject
    lateinit var featureFlagManager: FeatureFlagSource

    private var binding: FragmentEvSpaceDetailBinding by autoCleared()
    private lateinit var args: EvDriverBookingDetailsFragmentArgs
    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. A
     * null output is dropped, so the view model hears only about results that arrived.
     */
    private val prebook_checkout_launcher =
        registerForActivityResult(PreBookCheckoutActivity.PreBookCheckoutActivityContract()) { output_data ->
            if (output_data != null) {
                view_model.on_checkout_activity_result(output_data.checkout_result)
            }
        }
    private val extend_checkout_launcher =
        registerForActivityResult(ExtendCheckoutActivity.ExtendCheckoutActivityContract()) {
            view_model.on_extend_checkout_result(it!!)
        }

    override fun onConfirm() {
        // Needs bookingLiveData to hold a booking. onCreateView seeds it, so this holds once the
        // view exists.
        findNavController().navigate(EvSpaceDetailsToAccessInstructionsArgs(view_model.bookingLiveData.value!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the child fragment manager restores the map
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(
                R.id.fl_children_container,
                BookingLocationMapFragment(),
                "booking_map_fragment"
            ).commit()
        }

        // Three handlers go into the inherited lifecycleActions list. They are added in onCreate,
        // before any view exists.
        lifecycleActions.add(SheetDialog.ActivitySheetDialog(requireActivity()))
        lifecycleActions.add(RequestHandler { this })
        lifecycleActions.add(LeaveReviewNavigator(FragmentHost(this), externalNavigationManager, null, featureFlagManager))
    }

    private val permissions_launcher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    )
    { permissions ->
        if (permissions.all { it.value }) {
            view_model.onStoragePermissionsGranted()
        }
    }

    companion object {
        private val storage_permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Args come from the activity's intent extras, not from the fragment's own arguments. The
        // extras must be present, and onResume and the dialog callbacks depend on args having been
        // set here.
        args =
            EvDriverBookingDetailsFragmentArgs.BundleReader.create(requireActivity().intent.extras!!)
        // Seeding the booking makes the observer below and onConfirm work before
        // loadBookingDetails returns.
        view_model.bookingLiveData.value = args.booking
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ev_space_detail, container, false)
        binding.viewModel = view_model
        setHasOptionsMenu(true)
        (requireActivity() as EvBookingDetailActivity).binding.titleView.text = ""
        binding.addressText.setOnClickListener {
            view_model.on_toggle_drop_view_click()
        }
        binding.secondaryButton.setOnClickListener {
            view_model.on_primary_button_click()
        }
        view_model.bookingLiveData.observe(viewLifecycleOwner) {
            // Runs on every booking update, so the options menu is rebuilt to match the latest
            // booking.
            requireActivity().invalidateOptionsMenu()
            // The booking's space: its title and its address on one line.
            binding.titleText.text = it.listing.title
            binding.addressText.text = it.listing.singleLineAddress()
            // The charging button opens this booking's charging screen.
            binding.chargingButton.setOnClickListener(NavigationClickListener(2, this, it))
        }
        view_model.showCheckVehicleDialog.observe(viewLifecycleOwner) {
            checkVehicleDialog.show(childFragmentManager, null)
        }

        // A null savedInstanceState means first creation. A rotation or process restore therefore
        // does not log the checkout event a second time.
        if (savedInstanceState === null && args.isFromCheckout) {
            // string resource of the analytics event
            view_model.analytics.logEvent(R.string.event_booking_from_checkout, AnalyticsProvider.FIREBASE)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a checkout activity, so the booking and
        // its chargers are fetched again each time the screen comes back.
        view_model.loadBookingDetails(args.booking.id)
        view_model.fetchChargers(args.booking.id)

        (requireActivity() as EvBookingDetailActivity).binding.titleView.showView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(view_model)
        // Checkout events from the view model are passed through EventObserver to
        // onBookingPoeEvent.
        view_model.checkoutEvent.observe(viewLifecycleOwner, EventObserver(this::onBookingPoeEvent))
    }

    private fun onBookingPoeEvent(event: CheckoutEvent?) {
        // The when has no else branch, so a null event or any other CheckoutEvent is ignored.
        when (event) {
            is CheckoutEvent.LaunchCheckout.Prebook -> {
                // The prebook input pairs the current booking with the availability and total_due
                // carried by the event.
                val input_data = PreBookCheckoutInputData.PreBook(
                    view_model.bookingLiveData.value!!, event.availability, event.total_due
                )
                prebook_checkout_launcher.launch(input_data)
            }

            is CheckoutEvent.LaunchCheckout.Extend -> {
                // The extend form is built from the current booking alone. The event carries no
                // data for it.
                val form_model = view_model.bookingLiveData.value!!.getExtendCheckoutFormModel()
                extend_checkout_launcher.launch(form_model)
            }
        }
    }

    override fun onSkip() {
        // Skipping the vehicle check hands off to the view model's change-vehicle flow instead of
        // navigating to the access instructions.
        view_model.onChangeVehicleClicked()
    }
}
