/*
 * Shows SelectablePaymentMethod rows in CardItemBinding views created by
 * PaymentMethodBindingInflater. The caller fills items and sets mode, selectedId and fragment.
 * Each bind decides whether the row is selectable, dims it if needed, fills both text lines,
 * positions the icon guideline and sets the trailing icon for the current mode. Each bind also
 * attaches a PaymentMethodClickListener that carries the selectable flag worked out here, so click
 * handling uses the same decision. The click listener reads mode again when it fires.
 */
package app.checkout.ui2

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.checkout3.PaymentSelectionViewModel
import app.checkout3.SelectablePaymentMethod
import app.payment.selection.PaymentSelectionDialog
import app.ui4.DimensionUtils
import app.ui.binding.CardItemBinding
import app.adapter.BindingViewHolder
import adapter.createViewHolder
import com.soldevex.data.model.domain.soldevex.PaymentType
import payment.isCorporatePaymentMethod
import payment.isExpired

/**
 * The formatter supplies the subtitle label through textFormatter and the title detail through
 * formatDetail.
 */
class PaymentMethodAdapter(val checkoutTextFactory: DateSelectionFormatter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This value is compared with paymentMethod.id. While it is null, no row shows the selection
     * icon.
     */
    var selectedId: Int? = null
    /**
     * This is a plain list, and nothing here tells RecyclerView about changes, so whoever edits it
     * must call a notify method.
     */
    val items = ArrayList<SelectablePaymentMethod>()
    var fragment: PaymentSelectionDialog? = null
    var mode: PaymentSelectionViewModel.CheckoutMode = PaymentSelectionViewModel.CheckoutMode.SELECT

    override fun getItemCount(): Int = items.size

    /**
     * The cast is valid only for holders made by onCreateViewHolder below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, indexOfItem: Int) {
        (holder as BindingViewHolder<CardItemBinding>).binding.apply {
            val item = items[indexOfItem]
            val paymentMethod = item.paymentMethod
            val isExpired = paymentMethod.isExpired
            // Expired methods other than Google Pay are dimmed and cannot be selected
            val selectable = !isExpired || paymentMethod.paymentType == PaymentType.GOOGLE_PAY
            // Worked example: an enabled but expired card gets 0.5, an expired but enabled Google
            // Pay entry gets 1.0, and any disabled entry gets 0.5.
            val alpha = if (item.enabled && selectable) 1.0f else 0.5f
            primaryIcon.setImageResource(paymentMethod.paymentType.drawableId)
            primaryIcon.alpha = alpha
            subtitleText.text = checkoutTextFactory.textFormatter.formatLabel(paymentMethod)
            subtitleText.alpha = alpha
            titleText.text = checkoutTextFactory.formatDetail(paymentMethod,rootView.context)
            titleText.alpha = alpha
            // Both branches set visibility because holders are recycled. Setting only one branch
            // would leave another row's state behind.
            if (paymentMethod.paymentType == PaymentType.GOOGLE_PAY) {
                titleText.visibility = View.GONE

            } else {
                titleText.visibility = View.VISIBLE

            }
            // Parking credit has no icon, so the guideline moves to 0 and the text starts at the
            // edge. Other types reserve 48 dp, converted to pixels. The params are assigned back
            // at the end so the new position is laid out.
            val layoutParams = guidelineEnd.layoutParams as ConstraintLayout.LayoutParams
            if (paymentMethod.paymentType == PaymentType.PARKING_CREDIT) {
                primaryIcon.visibility = View.GONE
                layoutParams.guideBegin = 0
            } else {
                layoutParams.guideBegin = DimensionUtils.toPx(48, guidelineEnd.context)
                primaryIcon.visibility = View.VISIBLE
            }
            guidelineEnd.layoutParams = layoutParams
            when (mode) {
                PaymentSelectionViewModel.CheckoutMode.SELECT -> {
                    val customerPaymentId = paymentMethod.id
                    // Worked example: with selectedId 7, only the row whose id is 7 shows this
                    // icon. A null selectedId hides it on every row.
                    secondaryIcon.visibility =
                        if (selectedId == null || customerPaymentId != selectedId) View.GONE else View.VISIBLE
                    secondaryIcon.setImageResource(2131231207)
                }
                PaymentSelectionViewModel.CheckoutMode.DELETE -> {
                    // Google Pay and corporate methods get no delete icon, and
                    // PaymentMethodClickListener also ignores delete taps on them.
                    if (paymentMethod.paymentType == PaymentType.GOOGLE_PAY || paymentMethod.isCorporatePaymentMethod) {
                        secondaryIcon.visibility = View.GONE
                    } else {
                        secondaryIcon.visibility = View.VISIBLE
                    }
                    secondaryIcon.setImageResource(2131231196)
                }
            }
            // A new listener is built on every bind so that it captures this row's current item
            // and selectable flag.
            rootView.setOnClickListener(PaymentMethodClickListener(this@PaymentMethodAdapter, item, selectable))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createViewHolder(parent, PaymentMethodBindingInflater)
    }

}
