/*
 * Shows an EV driver's booking inside EvBookingDetailActivity. Its PaymentArgs come from the host
 * activity's intent extras, not from fragment arguments. onCreateView seeds the view model's
 * booking with them, inflates the binding and attaches StateObservers to the booking and payment
 * card. onViewCreated binds the view model and sends navigation events to DetailsObserver.
 * onResume reloads the booking with forceRefresh every time, so the screen refreshes on each
 * return. The toolbar and details handlers join the lifecycle observers in onCreate.
 */
package com.soldevex.feature.bookings.ui.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.soldevex.base.ui.viewLifecycle
import com.soldevex.databinding.FragmentEvSpaceDetailBinding
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import details.DetailsHandler
import details.DetailsViewModel
import evdetails.DetailsClickListener
import evdetails.DetailsObserver
import evdetails.PaymentArgs
import app.requests.StateObserver
import app.viewstate.EventObserver
import fragments.FragmentBase
import handlers.ActivityHandlers
import helpers.LocationHelper
import helpers.PaymentHelper
import javax.inject.Inject
import observers.ViewModelObserverHandler
import app.activityresult.ActivityResultHandler
import viewmodels.DetailViewModel
import views.hideTitle

class EvDriverBookingDetailsFragment : FragmentBase() {

    private var binding: FragmentEvSpaceDetailBinding by viewLifecycle()

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel by viewModels<DetailViewModel> { factory }

    @Inject
    lateinit var detailsViewModel: DetailsViewModel

    @Inject
    lateinit var paymentHelper: PaymentHelper
    @Inject
    lateinit var locationHelper: LocationHelper

    /**
     * Assigned in onCreateView and read in onResume, which always runs later, so it is initialized
     * by then.
     */
    private lateinit var args: PaymentArgs

    /**
     * Registered in a field initializer so registration happens before the fragment is started, as
     * the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ActivityResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleObservers.add(ActivityHandlers.ToolbarHandler(requireActivity()))
        lifecycleObservers.add(DetailsHandler(ViewModelObserverHandler(this)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws if the host activity was started without extras, and the casts below throw if the
        // host is not EvBookingDetailActivity.
        args = PaymentArgs.fromBundle(requireActivity().intent.extras!!)
        // Set before observing, so the booking StateObserver gets this value as soon as the view
        // lifecycle is active.
        viewModel.booking.value = args.booking
        binding = FragmentEvSpaceDetailBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)

        (requireActivity() as EvBookingDetailActivity).binding.titleView.text = ""
        binding.btnStreetview.setOnClickListener(DetailsClickListener(this, 0))

        viewModel.booking.observe(viewLifecycleOwner, StateObserver(this, 0))
        viewModel.paymentCard.observe(viewLifecycleOwner, StateObserver(this, 1))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, always asking for fresh data
        // for the id from args.
        viewModel.loadBooking(args.booking.id, forceRefresh = true)
        (requireActivity() as EvBookingDetailActivity).binding.titleView.hideTitle()
    }

    // region Ui
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here, after onCreateView has assigned the binding.
        bindViewModel(viewModel)
        viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver(DetailsObserver(this)))
    }

    // endregion

    companion object {
        /**
         * Holds two storage permissions in the Array<String> form that the multiple-permission
         * launcher accepts.
         */
        val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

}
