/*
 * Lists ListItem rows of two kinds: availability items show as a progress card, and basic items
 * show as a two-line label/content row. getItemViewType maps each item to 1 or 0,
 * onCreateViewHolder uses that number to pick the inflater, and onBindViewHolder casts the
 * holder's binding back to the matching type. The items list is filled from outside, and the
 * formatter passed to the constructor supplies the context for string lookups.
 */
package Kg

import app.adapter.BindingViewHolder
import adapter.createViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressCardBinding
import app.ui.binding.TwoLineRowBinding
import app.format.MessageFormatter
import app.activityresult.ClickDispatcher
import app.listitems.AvailabilityItem
import app.listitems.BasicItem
import app.listitems.ListItem
import com.soldevex.jp.R

class InfoListAdapter(jpTextFactory: MessageFormatter) : RecyclerView.Adapter<BindingViewHolder<*>>() {
  val textFactory: MessageFormatter
  /**
   * Nothing in this class changes the list or calls notify; it is read as it stands on each count
   * and bind.
   */
  val items: ArrayList<ListItem> = ArrayList()

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemViewType(position: Int): Int {
    val item: ListItem
    item = items[position]
    // Every item that is not an AvailabilityItem gets type 0 and the static row layout.
    return if (item is AvailabilityItem) 1 else 0
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
    return if (viewType == 1) {
      parent.createViewHolder(
        RowAvailabilityInflater.INFLATER::invoke
      )
    } else {
      parent.createViewHolder(
        RowStaticInfoInflater.INFLATER::invoke
      )
    }
  }

  override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
    val basicItem: BasicItem?
    val item: ListItem = items[position]
    if (item is AvailabilityItem) {
      val binding = holder.binding as ProgressCardBinding
      val progressIndicator = binding.progressIndicator
      // Values are cleared before the new one is set, because holders are reused across positions.
      progressIndicator.clearValues()
      progressIndicator.setIntegerValue(item.availability)
      val availability = item.availability
      // Strings come from the formatter's context rather than the row's view context.
      val context = textFactory.context
      // Availability percentage buckets: low, medium, high, otherwise unknown
      val text = when (availability) {
        in 0..33 -> context.getString(R.string.availability_low)
        in 34..66 -> context.getString(R.string.availability_medium)
        in 67..100 -> context.getString(R.string.availability_high)
        else -> context.getString(R.string.availability_unknown)
      }
      // For example, 50 shows the medium text, 100 shows high, and -1 or 101 show unknown.
      binding.messageText.text = text
    } else if (item is BasicItem) {
      basicItem = item
      val binding = holder.binding as TwoLineRowBinding
      // The item's label fills the secondary text and its content fills the primary text.
      binding.secondaryLabel.text = basicItem.label
      val label = binding.primaryLabel
      label.text = basicItem.content
      // Only the primary label, which shows the content, gets a click listener; a ListItem that is
      // neither kind is left unbound.
      label.setOnClickListener(ClickDispatcher(1, basicItem))
    }
  }

  init {
    this.textFactory = jpTextFactory
  }
}
