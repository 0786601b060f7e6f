/*
 * Shows listing disruptions as expandable rows. Each item's type picks the icon tint and message,
 * and its disruption descriptions fill the title. Every bind resets the row to collapsed and
 * rewires expansion and click handling. Rows are inflated by ListingDisruptionInflater, and the
 * holder cast on bind depends on that.
 */
package listing.ui

import com.soldevex.jp.R

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.activityresult.ClickDispatcher as DispatchClickListener
import app.adapter.BindingViewHolder
import adapter.createViewHolder
import app.ui.common.ArrowRotationListener
import app.ui.binding.ExpandableItemBinding as LayoutListingDisruptionBinding
import payment.ListingDisruption

class ListingDisruptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by callers; the adapter never calls notify itself, so whoever changes this list must
     * notify.
     */
    val items = ArrayList<ListingDisruption>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<LayoutListingDisruptionBinding>

        val item = items[position]
        val binding = holder.binding
        val type = item.type

        // Only the two listed types set the tint and value text; any other type leaves both as
        // they were at the holder's previous bind.
        when (type) {
            "SUSPENSION" -> {
                binding.checkIcon.setImageTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.github
                        )
                    )
                )
                binding.valueText.setText(binding.root.context.getString(R.string.city_parking_suspended_in_location_on_future_date_message))
            }

            "STREETWORKS" -> {
                binding.checkIcon.setImageTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.yellow
                        )
                    )
                )
                binding.valueText.setText(binding.root.context.getString(R.string.city_parking_roadworks_in_location_on_future_date_message))
            }
        }
        // Descriptions are separated by a blank line, so two disruptions A and B give A, a blank
        // line, then B; an empty list gives empty text.
        binding.titleText.setText(
            item.disruptions.joinToString("\n\n", transform = { disruption ->
                disruption.description
            })
        )
        val expandableLayout = binding.expandableLayout
        // Collapsing without animation on each bind stops a recycled holder from showing the
        // previous row's expanded state.
        expandableLayout.expandOrCollapse(expand = false, animate = false)
        expandableLayout.setOnExpansionUpdateListener(ArrowRotationListener(binding))
        binding.root.setOnClickListener(
            DispatchClickListener(
                9,
                binding
            )
        )
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return parent.createViewHolder(ListingDisruptionInflater)
    }
}
