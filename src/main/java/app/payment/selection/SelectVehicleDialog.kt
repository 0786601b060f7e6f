/*
 * Shows a vehicle picker dialog backed by RideViewModel and reports the chosen vehicle id back to
 * whoever opened it. newInstance packs the starting id, plate requirement and country code into
 * arguments, which onCreate copies into the view model before the view exists. onViewCreated
 * reacts to view model actions by opening other screens, and their results come back through
 * onActivityResult, which writes the chosen id into selectedVehicleId. Each id change seen by the
 * observer sends that id to the target fragment, and a back press may also notify the listener
 * before the dialog dismisses itself.
 */
package app.payment.selection

import com.soldevex.jp.R

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.booking3.VehicleLookupItem
import app.dialog3.BaseDialogFragment
import app.checkout.ui2.VehicleSelectAdapter
import app.checkout3.RideViewModel
import app.extensions.autoCleared
import app.requests.RequestHandler
import app.ui.decoration.SkippableDividerDecoration
import app.ui.binding.ToolbarListBinding as DialogSelectVehicleBinding
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

class SelectVehicleDialog : BaseDialogFragment() {

    private var binding by autoCleared<DialogSelectVehicleBinding>()
    val viewModel by viewModels<RideViewModel>()
    var listener: SelectionListener? = null

    var adapter: VehicleSelectAdapter? = null

    /**
     * Only calls the listener when the view model marks the selection complete, with -1 standing
     * in for a missing id. It then calls sendResult(false), which sends nothing unless the
     * selection is complete, dismisses the dialog and returns true.
     */
    override fun isBackBlocked(): Boolean {
        if (viewModel.selectionComplete) {
            listener?.onVehicleSelected(viewModel.selectedVehicleId.value ?: -1)
        }
        sendResult(false)
        dismiss()
        return true
    }

    /**
     * With override set to true the id is sent even if the selection is incomplete. The result
     * goes straight to the target fragment's onActivityResult with RESULT_OK and the id, or -1,
     * under the "data" extra. With no target fragment, nothing is sent.
     */
    fun sendResult(override: Boolean) {
        if (viewModel.selectionComplete || override) {
            val intent = Intent()
            intent.putExtra("data", viewModel.selectedVehicleId.value ?: -1)
            if (targetFragment == null) {
                return
            }

            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            // A RESULT_OK result carries a full Vehicle, whose id becomes the selection before
            // VehicleAdded is dispatched.
            701 -> if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableExtra<Vehicle>("data")?.let {
                    viewModel.selectedVehicleId.value = it.id
                    viewModel.dispatchAction(RideViewModel.RideActions.VehicleAdded)
                }
            } else if (resultCode == 1 && intent != null) {
                // A vehicle picked from the lookup comes back with result code 1
                intent.getParcelableExtra<VehicleLookupItem?>("data")?.let {
                    viewModel.selectedVehicleId.value = it.id
                    viewModel.dispatchAction(RideViewModel.RideActions.VehicleAdded)
                }
            }

            // Unlike 701, this result is applied only when the view model allows selection. It
            // also sets selectionComplete, so the next back press notifies the listener.
            702 -> if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableExtra<Vehicle>("data")?.let {
                    val id = it.id
                    if (viewModel.isSelectionEnabled) {
                        viewModel.selectedVehicleId.value = id
                        viewModel.selectionComplete = true
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Request errors raised during this fragment's lifecycle are passed to the view model's
        // error handler.
        lifecycleCallbacks += RequestHandler { viewModel.onRequestError(it) }
        arguments?.let {
            // getInt returns 0 if the key is missing, while newInstance always stores -1 for a
            // null id. The country code falls back to "GB" when it is absent.
            viewModel.selectedVehicleId.value = it.getInt("extra_selected_vehicle_id")
            viewModel.requireLicencePlate = it.getBoolean("extra_require_licence_plate", false)
            viewModel.countryCode = it.getString("extra_country_code", "GB")
        }
        // The adapter is built here, before onCreateView hands it to the RecyclerView, and keeps a
        // reference to this fragment.
        adapter = VehicleSelectAdapter(requireContext()).apply { fragment = this@SelectVehicleDialog }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_select_vehicle, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_close_light)
                // The navigation icon and the close menu item both go through the dialog's back
                // press instead of calling dismiss directly.
                setNavigationOnClickListener { dialog?.onBackPressed() }
                title = getString(R.string.vehicle_details_title)
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.nav_close) {
                        dialog?.onBackPressed()
                        return@setOnMenuItemClickListener true
                    }
                    return@setOnMenuItemClickListener false
                }
                inflateMenu(R.menu.menu_close)
            }
            recyclerViewTwo.apply {
                adapter = this@SelectVehicleDialog.adapter
                addItemDecoration(SkippableDividerDecoration(requireContext(), R.drawable.divider_list_grey))
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
        // Vehicle creation is started by the action object itself. The two lookup actions open
        // activities with the stored country code, and every other action goes to SwitchLambda.
        viewModel.actions.observe(viewLifecycleOwner) { act ->
            when (act) {
                is RideViewModel.RideActions.StartVehicleCreation -> act.startVehicleCreation(
                    this
                )
                RideViewModel.RideActions.ShowVehicleLookupAdd -> {
                    VehicleSearchActivity.start(this, viewModel.countryCode)
                }
                RideViewModel.RideActions.StartVehicleLookup -> {
                    MultiVehicleCreationActivity2.start(this, viewModel.countryCode)
                }
                else -> app.ui3.SwitchLambda(5, this)(act)
            }
        }
        // Every id the observer receives, including ones written by onActivityResult, is forwarded
        // with override set, so the target sees it even before the selection is complete.
        viewModel.selectedVehicleId.observe(viewLifecycleOwner) {
            sendResult(true)
        }
        viewModel.vehicles.observe(viewLifecycleOwner) {
            // Replaces the whole list on each emission, and a null list clears the adapter.
            adapter?.run { items.clear(); items.addAll(it.orEmpty()); notifyDataSetChanged() }
        }
    }

    interface SelectionListener {
        fun onVehicleSelected(vehicleId: Int)
    }

    companion object Factory {
        fun newInstance(
            countryCode: String,
            selectedVehicleId: Int?,
            requireLicencePlate: Boolean
        ): SelectVehicleDialog =
            SelectVehicleDialog().apply {
                arguments = bundleOf(
                    "extra_selected_vehicle_id" to (selectedVehicleId ?: -1),
                    "extra_require_licence_plate" to requireLicencePlate,
                    "extra_country_code" to countryCode
                )
            }
    }
}
