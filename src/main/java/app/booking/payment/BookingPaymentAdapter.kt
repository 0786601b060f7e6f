/*
 * Shows a list of booking payments as linked timeline rows in a RecyclerView. Rows come from the
 * shared binding factory, and onBindViewHolder fills each one from its payment and its position in
 * the list. Setting callback routes row taps to the booking details screen through activityHolder.
 * items is a plain list with no change notifications here, so RecyclerView sees edits only once it
 * is told about them.
 */
package app.booking.payment

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import booking.BookingTextFactory

import databinding.RowDriverBookingPaymentBinding

import domain.BookingDurationType

import listener.PaymentItemListener

import bookings.model.BookingPayment

import advertising.formatDateTimeDefault

import app.adapter.BindingViewHolder
import app.navigation.handlers.DriverBookingDetailsFragment
import viewholder.BindingViewHolderFactory

class BookingPaymentAdapter(val bookingTextFactory: BookingTextFactory) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Order here is display order; the first and last entries decide which connector dashes are
     * hidden.
     */
    val items = ArrayList<BookingPayment>()
    var activityHolder: PaymentItemListener? = null
    var displayMode: BookingDurationType = BookingDurationType.HOURLY_DAILY

    /** The booking details screen showing this list; set through [callback]. */
    var fragment: DriverBookingDetailsFragment? = null

    /**
     * The screen the rows report to: a tap on a processed payment asks its view model for the
     * payment's receipt (the receipt permission first).
     */
    var callback: DriverBookingDetailsFragment?
        get() = fragment
        set(value) {
            fragment = value
            // The listener acts only for payments whose processing date has passed; setting
            // callback to null also clears activityHolder.
            activityHolder = value?.let { screen ->
                PaymentItemListener { payment ->
                    if (payment.dateProcessed.isBeforeNow) screen.viewModel.requestReceiptPermission(payment.id)
                }
            }
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Assumes the holder was made by onCreateViewHolder; any other holder type throws
        // ClassCastException.
        holder as BindingViewHolder<*>
        val item = items[position]
        val isFirst = position == 0
        val isLast = position == items.size - 1

        with(holder.binding as RowDriverBookingPaymentBinding) {
            icon.visibility = when {
                item.hasUsedCreditAndCash() -> View.GONE
                else -> View.VISIBLE
            }

            icon.setImageResource(
                when {
                    // Precedence: a past processing date wins, then credit use, then the payment
                    // method type's drawable, falling back to 0 when there is no method or type.
                    item.dateProcessed.isBeforeNow -> 2131231169
                    item.hasUsedCredit() -> 2131231451
                    else -> item.paymentMethod?.paymentType?.drawableId ?: 0
                }
            )

            titleText.text = bookingTextFactory.getPaymentTitle(item, displayMode)
            // Processed payments show their formatted processing date; pending ones use the
            // factory's subtitle.
            subtitleText.text = if (item.dateProcessed.isBeforeNow) {
                // 524304: show the date, abbreviated
                root.context.getString(
                    2132083495,
                    item.dateProcessed.formatDateTimeDefault(root.context, 524304)
                )
            } else {
                bookingTextFactory.getPaymentSubtitle(item)
            }

            includedLayout.root.visibility = when {
                item.dateProcessed.isBeforeNow -> View.GONE
                else -> View.VISIBLE
            }

            // activityHolder is read at click time, so a later callback change also reaches rows
            // already bound.
            root.setOnClickListener { activityHolder?.onPaymentItemClicked(item) }

            topDash.visibility = when {
                // With three items, row 0 hides its top dash and row 2 hides its bottom dash and
                // divider. A single item hides all three. INVISIBLE keeps the space, while GONE
                // removes it.
                isFirst -> View.INVISIBLE
                else -> View.VISIBLE
            }

            bottomDash.visibility = when {
                isLast -> View.INVISIBLE
                else -> View.VISIBLE
            }

            dividerLine.visibility = when {
                isLast -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = BindingViewHolderFactory.create(parent, BookingPaymentRowInflater.INFLATER)
}
