package ui

import adapter.RowBinder
import adapter.RowDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.format.MessageFormatter as JpTextFactory
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.jp.R
import payment.PaymentMethod2

/**
 * A profile list row: the item's text and, for an item that can go, a delete action. Made in code:
 * the two texts are the row's only views.
 */
private fun createRow(parent: ViewGroup): View = LinearLayout(parent.context).apply {
    orientation = LinearLayout.HORIZONTAL
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    addView(TextView(context).apply { setText(R.string.delete_dialog_confirm) })
}

private fun <T> bindRow(view: View, text: String, item: T, canDelete: Boolean, delegate: RowDelegate<T>) {
    val row = view as LinearLayout
    (row.getChildAt(0) as TextView).text = text
    row.getChildAt(1).apply {
        visibility = if (canDelete) View.VISIBLE else View.GONE
        setOnClickListener { delegate.delete(item) }
    }
}

/** A payment method row's delete runs [onDelete]. */
class PaymentMethodDelegate(private val onDelete: (PaymentMethod2) -> Unit) : RowDelegate<PaymentMethod2> {
    override fun delete(item: PaymentMethod2) = onDelete(item)
}

/**
 * A payment method row: its name (or type) and the card's last four digits. The Google Pay entry the
 * screen adds itself (id -1) is no saved method, so it has no delete.
 */
class PaymentMethodBinder(val jpTextFactory: JpTextFactory) : RowBinder<PaymentMethod2> {
    override fun createView(parent: ViewGroup): View = createRow(parent)

    override fun bind(view: View, item: PaymentMethod2, delegate: RowDelegate<PaymentMethod2>) {
        val text = listOfNotNull(item.name ?: item.paymentType.name, item.lastFour?.let { "•••• $it" }).joinToString(" ")
        bindRow(view, text, item, item.id != -1, delegate)
    }
}

/** A vehicle row's delete runs [onDelete]. */
class VehicleDelegate(private val onDelete: (Vehicle) -> Unit) : RowDelegate<Vehicle> {
    override fun delete(item: Vehicle) = onDelete(item)
}

/** A vehicle row: its registration, then make and model when known. */
class VehicleBinder(val jpTextFactory: JpTextFactory) : RowBinder<Vehicle> {
    override fun createView(parent: ViewGroup): View = createRow(parent)

    override fun bind(view: View, item: Vehicle, delegate: RowDelegate<Vehicle>) {
        val text = listOfNotNull(item.registration, listOfNotNull(item.make, item.model).joinToString(" ").ifEmpty { null }).joinToString(" · ")
        bindRow(view, text, item, true, delegate)
    }
}
