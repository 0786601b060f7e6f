/*
 * Collects a licence plate for a new or edited vehicle and hands the chosen vehicle back to
 * whichever screen opened this one. The view model runs the search and sends commands. A lookup
 * item or vehicle ends the screen, and a search request opens the model-search activity, whose
 * answer returns through onActivityResult. Both finish methods store the value on the previous
 * back-stack entry's saved state handle and pop. When nothing can be popped, they set an activity
 * result and finish. For US plates, a state spinner feeds the view model's licenceState and the
 * FAB tint.
 */
package com.soldevex.feature.usermanagement.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fragment.base.AddVehicleFragmentArgs
import app.fragment.base.AddVehicleFragmentBase
import app.booking3.VehicleLookupItem
import app.home.callbacks.CommandHandler
import com.soldevex.R
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import app.ui.binding.FabFormBinding
import app.ui.input.bindEditorAction
import app.ui.layout.setFabTint
import keyboard.KeyboardUtils
import app.usermanagement.viewmodel.AddVehicleViewModel
import app.viewstate.EventObserver
import com.soldevex.feature.usermanagement.ui.activity.SearchVehicleModelActivity

class AddVehicleFragment : AddVehicleFragmentBase() {

    private val vm: AddVehicleViewModel by viewModels()

    private val navArgs: AddVehicleFragmentArgs by navArgs()

    lateinit var binding: FabFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finishes with whichever result the view model hands back
        commandHandlers.add(CommandHandler { command ->
            when (command) {
                is VehicleLookupItem -> finishWithVehicleResult(command)
                is Vehicle -> finishWithVehicle(command)
                // The chosen model comes back to onActivityResult with request code 1.
                is AddVehicleViewModel.ViewEffect.ShowSearchVehicle -> startActivityForResult(
                    Intent(requireContext(), SearchVehicleModelActivity::class.java)
                        .putExtra("extra_licence_plate", command.inputLicence)
                        .putExtra("countryCode", command.countryCode), 1)
            }
        })

        // Runs only on first creation: viewModels() keeps the view model across recreation, so
        // repeating the load or the country choice there would redo work already held.
        if (savedInstanceState == null) {
            navArgs.let { args ->
                if (args.vehicleIdToEdit > -1) {
                    vm.loadVehicle(args.vehicleIdToEdit)
                }

                // A navigation argument wins; with no argument, a US location gives "US" and any
                // other gives "GB".
                vm.countryCode = args.countryCode ?: when {
                    vm.locationManager.isUSLocation -> "US"
                    else -> "GB"
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FabFormBinding
            .inflate(inflater, container, false)
            .also {
                it.lifecycleOwner = viewLifecycleOwner
                it.viewModel = vm

                // The keyboard's action key starts a search; returning true marks the action as
                // consumed.
                it.inputForm.bindEditorAction {
                    vm.searchVehicle()
                    true
                }

                /**
                 * If there is no entered text then request focus for the form so the keyboard is made visible
                 */
                if (vm.licencePlateInput.value == null) it.inputForm.requestFocus()

                binding = it
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerViewModel(vm)

        // Each Idle event shows the input's error, and EventObserver delivers each event once.
        vm.viewState.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                AddVehicleViewModel.ViewState.Idle -> binding.inputForm.showError()
            }
        })

        // Recomputed on every plate change so the FAB tint tracks whether a search is allowed.
        vm.licencePlateInput.observe(viewLifecycleOwner) {
            binding.addVehicle.setFabTint(vm.canSearch())
        }

        // Tests the navigation argument, not vm.countryCode, so a null argument resolved to "US"
        // from location shows no spinner.
        if (navArgs.countryCode == "US") {
            val usLicensePlateStateKeys = resources?.getStringArray(R.array.us_license_plate_state_array)
            val usLicensePlateStateLabels = resources?.getStringArray(R.array.us_license_plate_state_label_array)?.toMutableList()
            // Index 0 becomes the placeholder label, and picking it maps to a null state.
            usLicensePlateStateLabels?.add(0, getString(R.string.select_state))

            usLicensePlateStateLabels?.toList()?.let { usLicensePlateStates ->

                fun spinnerPlaceholderPosition(position: Int) = (position == 0)

                binding.titleStateSelection.visibility = View.VISIBLE
                binding.spinnerStateSelection.visibility = View.VISIBLE

                val spinnerArrayAdapter = ArrayAdapter<String>(requireContext(), R.layout.list_item_vehicle_state_spinner, android.R.id.text1, usLicensePlateStates)
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.spinnerStateSelection.adapter = spinnerArrayAdapter

                binding.spinnerStateSelection.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                        // The spinner position indexes the key array directly.
                        val selectedState = if (spinnerPlaceholderPosition(position)) null else usLicensePlateStateKeys?.get(position)
                        // A key of "Other" is stored as a null state, the same as the placeholder.
                        binding.viewModel?.licenceState = selectedState.takeIf { it != "Other" }
                        binding.addVehicle.setFabTint(binding.viewModel?.canSearch() ?: false)
                    }

                    override fun onNothingSelected(parentView: AdapterView<*>?) {}
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the launch in the command handler. A result may carry either
        // extra, and the lookup item is checked before the vehicle.
        if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK) {

            data?.getParcelableExtra<VehicleLookupItem>("vehicleResult")?.also {
                finishWithVehicleResult(it)
            }

            data?.getParcelableExtra<Vehicle>("vehicle")?.also {
                finishWithVehicle(it)
            }
        }
    }

    fun finishWithVehicle(vehicle: Vehicle) {
        requireActivity().currentFocus?.let { KeyboardUtils.hideKeyboard(it) }
        findNavController().let { navController ->
            navController.previousBackStackEntry?.savedStateHandle?.set("data_vehicle", vehicle)
            // popBackStack returns false when this fragment has nothing beneath it in its graph.
            // The result then leaves through the hosting activity instead of the saved state
            // handle.
            when (navController.popBackStack()) {
                true -> {
                    /**
                    Do nothing as we've already popped the back stack.
                     */
                }
                false -> {
                    val result = Intent().putExtra("data", vehicle)
                    // RESULT_OK under key "data" marks a full Vehicle, unlike the lookup path
                    // below.
                    activity?.setResult(Activity.RESULT_OK, result)
                    activity?.finish()
                }
            }
        }
    }

    fun finishWithVehicleResult(vehicleResult: VehicleLookupItem) {
        requireActivity().currentFocus?.let { KeyboardUtils.hideKeyboard(it) }
        findNavController().let { navController ->
            navController.previousBackStackEntry?.savedStateHandle?.set("data_vehicle_result", vehicleResult)
            when (navController.popBackStack()) {
                true -> {
                    /**
                    Do nothing as we've already popped the back stack.
                     */
                }
                false -> {
                    val result = Intent().putExtra("data", vehicleResult)
                    // RESULT_FIRST_USER separates a lookup item from a Vehicle, since both use the
                    // "data" key.
                    activity?.setResult(Activity.RESULT_FIRST_USER, result)
                    activity?.finish()
                }
            }
        }
    }
}
