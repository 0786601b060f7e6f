/*
 * Compares MultiBookCheckoutDate entries for DiffUtil. An entry's identity is its id plus its
 * start and end, and its contents are compared with equals.
 */
package app.checkout.ui2

import androidx.recyclerview.widget.DiffUtil
import com.soldevex.feature.checkout.data.model.MultiBookCheckoutDate

class PaymentMethodDiffCallback : DiffUtil.ItemCallback<MultiBookCheckoutDate>() {

    override fun areItemsTheSame(
        oldItem: MultiBookCheckoutDate,
        newItem: MultiBookCheckoutDate
    ): Boolean {
        // Changing start or end alone counts as a different item, so DiffUtil reports a removal
        // and an insertion rather than a change.
        return oldItem.id == newItem.id && oldItem.start == newItem.start && oldItem.end == newItem.end
    }

    override fun areContentsTheSame(
        oldItem: MultiBookCheckoutDate,
        newItem: MultiBookCheckoutDate
    ): Boolean {
        return oldItem == newItem
    }
}
