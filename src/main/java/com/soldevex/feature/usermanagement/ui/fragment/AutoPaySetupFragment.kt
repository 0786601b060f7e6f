/*
 * Drives a screen where vehicles and a payment method are chosen for auto-pay, backed by
 * AutoPaySetupViewModel. onCreate builds the pieces that outlive each view: the dialog helper, the
 * vehicle adapter and the back-press callback. onCreateView inflates the layout and wires the
 * click listeners, and onViewCreated starts observing the view model and the result keys in this
 * destination's saved state. Payment picks and deletions arrive through
 * PaymentSelectionDialog.Listener and are passed to the view model.
 */
package com.soldevex.feature.usermanagement.ui.fragment

import app.autopay.AutoPayVehicleAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.fragment.base.AutoPaySetupBackCallback
import app.fragment.base.AutoPaySetupFragmentBase
import app.fragment.base.NavCommandLambda as PaymentResultCallback
import app.login.MultiBranchCallback
import clicks.ClickDispatcher
import app.activityresult.ClickHandler
import app.activityresult.ClickDispatcher as DispatchClickListener
import com.soldevex.core.databinding.FragmentAutoPaySetupBinding
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import app.ui4.NoOpObserver
import app.ui4.dpToPx
import app.ui.decoration.BottomSpacingDecoration
import app.extensions.autoCleared
import app.requests.RequestHandler
import helpers.PaymentSelectionDialogHelper
import app.format.VehicleFormatter
import app.dialogs.ClickDispatcher as ButtonClickListener
import payment.PaymentMethod2 as PaymentMethod
import nav.NavigateClickListener
import app.ui.dispatch.DispatchLambda
import app.payment.selection.PaymentSelectionDialog
import app.booking.ui.CallbackDispatcher2
import app.ui6.setupToolbarNavigation
import app.home.listeners.LambdaDispatcher
import app.usermanagement.viewmodel.AutoPaySetupViewModel
import views.applyButtonStyle
import com.soldevex.jp.R

class AutoPaySetupFragment : AutoPaySetupFragmentBase(), PaymentSelectionDialog.Listener {

    companion object {
        /**
         * These keys are read from this destination's saved state handle in onViewCreated, so a
         * screen returning a result must use the same strings.
         */
        private const val KEY_VEHICLE_ID = "data_vehicle"
        private const val KEY_VEHICLE_RESULT = "data_vehicle_result"
        private const val KEY_PAYMENT_RESULT = "data_payment_method"
    }

    var binding: FragmentAutoPaySetupBinding by autoCleared()
    val viewModel by viewModels<AutoPaySetupViewModel>()
    val backPressedCallback = AutoPaySetupBackCallback(this)
    /**
     * This is nullable because it is only created in onCreate, and it outlives each view.
     */
    var vehicleAdapter: AutoPayVehicleAdapter? = null
    lateinit var dialogHelper: PaymentSelectionDialogHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleActions.add(RequestHandler(MultiBranchCallback(27, this)))
        dialogHelper = PaymentSelectionDialogHelper(requireActivity())
        vehicleAdapter = AutoPayVehicleAdapter(VehicleFormatter(requireContext())).apply {
            fragment = this@AutoPaySetupFragment
        }
        // Passing the fragment as owner ties the callback to its lifecycle: it only gets back
        // presses while the fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = FragmentAutoPaySetupBinding.inflate(inflater, container, false)
        // The same adapter instance is reattached to every new view.
        binding.recyclerView.adapter = vehicleAdapter
        binding.recyclerView.addItemDecoration(BottomSpacingDecoration(10.dpToPx(requireContext()), true))
        binding.addVehicleButton.setOnClickListener(NavigateClickListener(11, ActionOnlyNavDirections(R.id.toAddVehicleFromAutoPay)))
        binding.paymentInfo.root.setOnClickListener(DispatchClickListener(5, this))
        binding.actionLayout.setOnClickListener(ClickDispatcher(10, this))
        binding.actionText.setOnClickListener(ClickDispatcher(10, this))
        binding.btnDone.setOnClickListener(ClickHandler(8, this))
        binding.btnDone.applyButtonStyle()
        binding.btnCancel.setOnClickListener(ButtonClickListener(4, this))
        binding.btnCancel.applyButtonStyle()
        this.binding = binding
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarNavigation(binding.toolbar, R.id.auto_pay_setup_destination)
        observeViewModel(viewModel)
        // These observers use viewLifecycleOwner, so they end with the view and a recreated view
        // does not add duplicate observers.
        viewModel.selectedPaymentMethod.observe(viewLifecycleOwner, Observer(DispatchLambda(3, this)::invoke))
        // A no-op observer still counts as active, so paymentMethods stays active while the view
        // exists.
        viewModel.paymentMethods.observe(viewLifecycleOwner, NoOpObserver())
        viewModel.vehicles.observe(viewLifecycleOwner, Observer(LambdaDispatcher(29, this)::invoke))
        // Results handed back by the screens opened from here
        val backStackEntry = findNavController().currentBackStackEntry
        // currentBackStackEntry is this destination's own entry here. If it is null, none of the
        // three result observers are registered.
        backStackEntry?.savedStateHandle?.getLiveData<Parcelable?>(KEY_VEHICLE_ID)
            ?.observe(viewLifecycleOwner, Observer(CallbackDispatcher2(24, this)::invoke))
        backStackEntry?.savedStateHandle?.getLiveData<Boolean?>(KEY_VEHICLE_RESULT)
            ?.observe(viewLifecycleOwner, app.fragment.base.AutoPayVehicleResultObserver(12, this))
        backStackEntry?.savedStateHandle?.getLiveData<Parcelable?>(KEY_PAYMENT_RESULT)
            ?.observe(viewLifecycleOwner, PaymentResultCallback(1, this))
    }

    fun updateButtonBackground(paymentMethod: PaymentMethod?, vehicles: List<Vehicle>?) {
        // vehicles?.isNotEmpty() == true is false for both a null and an empty list. For example,
        // a selected method with an empty list gives isValid false and the loading background.
        val isValid = paymentMethod != null && vehicles?.isNotEmpty() == true
        val backgroundRes = if (isValid) R.drawable.bg_button_primary else R.drawable.bg_button_primary_loading
        binding.btnDone.background = androidx.core.content.ContextCompat.getDrawable(requireContext(), backgroundRes)
    }

    override fun onPaymentMethodSelected(paymentId: Int) {
        // Picking a method in the dialog enrolls it at once.
        viewModel.enrollPaymentMethodInAutoPay(paymentId)
    }

    override fun onPaymentMethodDeleted(paymentId: Int) {
        // Deleting the method that is selected clears the selection; any other id leaves it
        // unchanged here.
        if (paymentId == viewModel.selectedPaymentMethod.value?.id) {
            // Assigning value must happen on the main thread, and it notifies the
            // selectedPaymentMethod observer registered in onViewCreated.
            viewModel.selectedPaymentMethod.value = null
        }
    }

    /** The vehicle list's adapter (null before onCreate), as the vehicles observer reads it. */
    val adapter: AutoPayVehicleAdapter? get() = vehicleAdapter

    /** Call forms of [binding] and [viewModel] that the merged observers use. */
    fun binding(): FragmentAutoPaySetupBinding = binding

    fun viewModel(): AutoPaySetupViewModel = viewModel

    /**
     * Restyles the Done button for the current selection and the new vehicle list (the vehicles
     * observer's half of [updateButtonBackground]).
     */
    fun updateSelection(paymentMethod: payment.PaymentMethod2?, vehicles: List<*>?) {
        // The cast only checks that the object is a List, not its element types, so a non-Vehicle
        // element fails only where it is read as a Vehicle.
        @Suppress("UNCHECKED_CAST")
        updateConfirmButton(paymentMethod, vehicles as List<com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle>?)
    }
}
