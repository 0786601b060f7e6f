/*
 * Shows a list of Facilities as rows of an icon and title, leaving out any entry whose id is
 * "has_multiple_entry". setFeatures replaces the whole list and redraws all rows.
 */
package app.features

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.bindingViewHolder
import app.listing.model.Facilities
import app.listing.model.drawableResource
import app.ui.binding.RowListingFeatureBinding

class FeatureListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val features = ArrayList<Facilities>()

    fun setFeatures(features: List<Facilities>) {
        this.features.also {
            it.clear()
            if (features.isNotEmpty()) {
                it.addAll(features.filter { feature -> feature.id != "has_multiple_entry" })
            }
            // This runs even for an empty input, so an empty list clears rows already shown.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = features.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = parent.bindingViewHolder(RowListingFeatureInflater.INFLATER)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder<*>).apply {
            // getOrNull leaves a row unbound if position is past the list.
            features.getOrNull(position)?.let {
                (binding as RowListingFeatureBinding).let { row ->
                    row.iconView.setImageResource(it.drawableResource())
                    row.labelText.text = it.title
                }
            }
        }
    }
}
