/*
 * List adapter for vehicle autocomplete results. Each row shows a make or hired-vehicle name,
 * styled against the current makeFilter, with the model below it. A tap on a row reports its
 * VehicleItem through onItemSelected. Rows come from submitList, either directly or from a search
 * UiState.
 */
package app.usermanagement.ui

import com.soldevex.jp.R

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.account.VehicleItem
import app.adapter.BindingViewHolder
import ui.adapter.DiffItemCallback
import adapter.createViewHolder
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyTypeface
import com.soldevex.core.databinding.RowAutocompleteVehicleBinding

class VehicleModelAdapter(
    val onItemSelected: (VehicleItem) -> Unit
) : ListAdapter<VehicleItem, BindingViewHolder<RowAutocompleteVehicleBinding>>(DiffItemCallback<VehicleItem>()) {

    /**
     * Passed to applyTypeface on each bind, so set it before submitting or rebinding rows for it
     * to apply.
     */
    var makeFilter: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<RowAutocompleteVehicleBinding> {
        return parent.createViewHolder(
            RowAutocompleteVehicleInflater
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<RowAutocompleteVehicleBinding>, position: Int) {
        val vehicle = getItem(position)
        val vehicleBinding = holder.binding
        // Prefers the vehicle's make and falls back to the hired vehicle's name. If both are null,
        // the title text is null.
        val make = vehicle.vehicle?.make ?: vehicle.hiredVehicle?.name
        with(vehicleBinding) {
            textView.text = make?.let {
                ResourceSpannableBuilder(root.context, it).apply {
                    // Styles the title with the bold font, using makeFilter and two true flags.
                    applyTypeface(R.font.proxima_nova_bold, makeFilter, true, true)
                }
            }
            textViewSub.text = vehicle.vehicle?.model
            // The listener captures this bind's item, so a recycled row reports its latest
            // vehicle.
            root.setOnClickListener {
                onItemSelected.invoke(vehicle)
            }
        }
    }

    /** Shows the results the vehicle search's [state] holds (none for a null state). */
    fun submitList(state: app.usermanagement.viewmodel.VehicleSearchViewModel.UiState?) {
        submitList(state?.vehicleResults)
    }
}
