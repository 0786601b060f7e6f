package app.checkout.ui2

import android.view.View

/**
 * Click listener shared by several views; [kind] selects the action and
 * [target] / [payload] carry the objects it works on.
 */
class DateActionClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            else -> {
                // Source: CheckoutDateAdapter.onBindViewHolder
                val adapter = target as CheckoutDateAdapter
                val item = payload as com.soldevex.feature.checkout.data.model.MultiBookCheckoutDate
                // Same row item as the start-date listener, but with the end-date key.
                adapter.onChangeDate(item, "key_end_date_picker")
            }

        }
    }
}
