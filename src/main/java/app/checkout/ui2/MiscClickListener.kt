package app.checkout.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseItemAdapter
import app.ui4.refresh
import com.soldevex.feature.checkout.data.model.MultiBookCheckoutDate

/**
 * Click listener shared by several views; [kind] selects the action and
 * [target] / [payload] carry the objects it works on.
 */
class MiscClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = target as CheckoutDateAdapter
                val item = payload as MultiBookCheckoutDate
                val vm = adapter.viewModel
                val currentDates = vm.additionalTimes
                // The item is removed from the current list value in place, and that step is
                // skipped when the value is null. refresh() and the field reset still run in that
                // case.
                (currentDates.value as MutableList<MultiBookCheckoutDate>?)?.remove(item)
                currentDates.refresh()
                vm.resetDatesFieldState()
            }

            else -> {
                val adapter = target as RecyclerView.ViewHolder
                val adapterPosition = adapter.adapterPosition
                // -1 means the holder has no adapter position, for example while it is being
                // removed. The click is dropped rather than reporting an invalid index.
                if (adapterPosition == -1) return
                val itemAdapter = payload as BaseItemAdapter<*>
                itemAdapter.itemClickListener?.onItemClick(adapterPosition)
            }
        }
    }
}
