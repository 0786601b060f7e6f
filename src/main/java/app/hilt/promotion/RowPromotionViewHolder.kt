package app.hilt.promotion

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapters.ItemBinder
import app.ui.binding.RowPromotionBinding
import promotions.Promotion

/**
 * One row of the promotions list: the name (the code when there is none), the description, and
 * the validity dates.
 */
class RowPromotionViewHolder(val binding: RowPromotionBinding) :
    RecyclerView.ViewHolder(binding.root), ItemBinder<Promotion> {

    override fun bind(item: Promotion) {
        binding.titleText.text = item.displayName ?: item.code
        binding.statusText.text = item.description
        binding.statusText.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        val dates = listOfNotNull(item.startDate, item.expiryDate)
            .joinToString(" - ") { it.toLocalDate().toString() }
        binding.scheduleText.text = dates
        binding.scheduleText.visibility = if (dates.isEmpty()) View.GONE else View.VISIBLE
    }
}
