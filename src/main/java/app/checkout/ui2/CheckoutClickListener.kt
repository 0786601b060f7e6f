package app.checkout.ui2

import android.view.View
import com.soldevex.feature.checkout.data.model.MultiBookCheckoutDate

/**
 * Click listener shared by several views; [kind] selects the action and
 * [target] / [payload] carry the objects it works on.
 */
class CheckoutClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Each kind expects fixed types for target and payload; a mismatch throws
        // ClassCastException on click, so whoever builds this listener must pair them correctly.
        when (kind) {
            else -> {
                // Source: CheckoutDateAdapter.onBindViewHolder
                val adapter = target as CheckoutDateAdapter
                val item = payload as MultiBookCheckoutDate
                // The start-date key tells the shared callback which picker to open; the end-date
                // counterpart is in DateActionClickListener.
                adapter.onChangeDate(item, "key_start_date_picker")
            }

        }
    }
}
