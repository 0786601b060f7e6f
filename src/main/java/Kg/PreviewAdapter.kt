package Kg

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.PreviewItemBinding
import app.driveup.DriveUpSearchResult
import app.adapter.BindingViewHolder
import adapter.createViewHolder

class PreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: LandingAdapterRef? = null
    var items = ArrayList<DriveUpSearchResult>()

    override fun getItemCount(): Int {
        // Only the first two results are previewed
        if (items.size > 2) {
            return 2
        }

        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return parent.createViewHolder(PreviewItemBinding::inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder<PreviewItemBinding>
        // Position is always below getItemCount, so at most items[0] and items[1] are read; a list
        // of five still binds only those two.
        val item = items[position]
        viewHolder.binding.headerLayout.setNumber(item.displayIdOrId.toString())
        viewHolder.binding.titleText.text = item.title
        // The listener is read when the click happens, so one set after binding still gets it;
        // while it is null, clicks do nothing (ActionClickListener case 1).
        viewHolder.binding.root.setOnClickListener(ActionClickListener(1, this, item))
    }
}
