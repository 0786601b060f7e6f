/*
 * Lists places as single text rows in a RecyclerView. submitList replaces the backing items, and
 * each bind writes the description into the row and attaches a click listener built from this
 * adapter and the bound position.
 */
package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.core.R
import com.soldevex.domain.place.PlaceItem
import app.ui.binding.TextOnlyBinding
import java.util.ArrayList

class PlaceSearchAdapter(
    val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<PlaceSearchAdapter.PlaceViewHolder>() {

    /**
     * The backing list for getItemCount and onBindViewHolder. It is public and mutable, so outside
     * edits also need a notify call.
     */
    val items = ArrayList<PlaceItem>()

    override fun getItemCount() = items.size

    /** Replaces the rows (none for null) and redraws them all. */
    fun submitList(list: List<PlaceItem>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val item = items[position]
        // The inflated root is itself the text view, so the text_only layout must have a text view
        // as its root.
        holder.binding.root.text = item.description
        // The position is captured at bind time, and each bind replaces the recycled row's
        // previous listener.
        holder.binding.root.setOnClickListener(
            IndexedClickListener(this, position)
        )
    }

    /**
     * viewType is ignored, so every row uses text_only, inflated with attachToRoot set to false
     * because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder =
        PlaceViewHolder(
            TextOnlyBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.text_only, parent, false)
            )
        )

    inner class PlaceViewHolder(val binding: TextOnlyBinding) :
        RecyclerView.ViewHolder(binding.root)
}
