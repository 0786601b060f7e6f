package app.hilt.promotion

import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapters.ItemBinder
import app.ui.binding.RowPromotionBinding
import dates.toDisplayDateTime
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
            .joinToString(" - ") { it.toDisplayDateTime(binding.root.context, DATE_FLAGS) }
        binding.scheduleText.text = dates
        binding.scheduleText.visibility = if (dates.isEmpty()) View.GONE else View.VISIBLE
    }

    private companion object {
        /** Day, month and year in the device's locale, as the date pickers show a chosen date. */
        const val DATE_FLAGS = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_ALL
    }
}
