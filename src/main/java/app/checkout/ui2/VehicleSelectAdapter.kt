/*
 * Shows the BaseVehicle rows in ImageTextRowBinding views created by VehicleBindingInflater. Each
 * bind loads the make logo, fills the title and subtitle, sets the leading image for the current
 * mode and attaches a kind 0 ActionClickListener. The caller fills items and sets mode, selectedId
 * and fragment, and must notify RecyclerView after changing them.
 */
package app.checkout.ui2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.BaseVehicle
import app.account.formattedTitle
import app.view.binding.loadMakeLogo
import app.checkout3.RideViewModel
import app.ui.binding.ImageTextRowBinding
import app.adapter.BindingViewHolder
import adapter.createViewHolder
import app.payment.selection.SelectVehicleDialog

class VehicleSelectAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<BaseVehicle>()
    /**
     * Mode is read here when a row is bound and again by ActionClickListener when it is clicked,
     * so after a change the rows need rebinding to show the right icons.
     */
    var mode: RideViewModel.MenuMode = RideViewModel.MenuMode.SELECT
    /**
     * The click handler writes the view model's selectedId, not this field, so the selection icon
     * moves only when the caller updates this field and rebinds.
     */
    var selectedId: Int? = null
    var fragment: SelectVehicleDialog? = null

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, indexOfItem: Int) {
        (holder as BindingViewHolder<ImageTextRowBinding>).binding.apply {
            val item = items[indexOfItem]
            secondaryImage.loadMakeLogo(item)
            // The subtitle gets the formatted title, and the title line gets the bare model.
            subtitleText.text = item.formattedTitle(context)
            titleText.text = item.model
            when (mode) {
                RideViewModel.MenuMode.SELECT -> {
                    val customerVehicleId = item.id
                    // Worked example: with selectedId 3, only the vehicle whose id is 3 shows the
                    // image. A null selectedId hides it on every row.
                    primaryImage.visibility = if (selectedId == null || customerVehicleId != selectedId) View.GONE else View.VISIBLE
                    primaryImage.setImageResource(2131231207)

                }
                RideViewModel.MenuMode.DELETE -> {
                    // DELETE and EDIT always show the image and differ only in its resource.
                    primaryImage.visibility = View.VISIBLE
                    primaryImage.setImageResource(2131231196)

                }
                RideViewModel.MenuMode.EDIT -> {
                    primaryImage.visibility = View.VISIBLE
                    primaryImage.setImageResource(2131231215)

                }
            }
            // Kind 0 expects this adapter as target and the BaseVehicle as argument, matching the
            // casts in ActionClickListener.
            rootLayout.setOnClickListener(ActionClickListener(0, this@VehicleSelectAdapter,item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createViewHolder(parent, VehicleBindingInflater)
    }

}
