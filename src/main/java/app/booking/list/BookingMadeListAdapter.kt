/*
 * Turns a list of LightBooking records into booking cards in a RecyclerView and decides, for each
 * booking, which badges, price, dates and buttons appear. submitList replaces the held list and
 * refreshes every row. onCreateViewHolder inflates a card through
 * BookingMadeListCardBindingInflater, and onBindViewHolder fills it from items by position. Taps
 * leave through three channels: the card itself goes to callback, the book-again button goes to
 * bookAgainClicked, and menuItemListener is kept for row menus. The secondary constructor wraps a
 * plain function into callback.
 */
package app.booking.list

import app.camera3.AnalyticsTracker

import bookings.model.BookingStatus
import bookings.model.BookingType
import bookings.model.LightBooking
import bookings.model.isActiveStartStopSession

import androidx.core.content.ContextCompat

import databinding.LayoutBookingMadeListCardBinding

import app.activityresult.MenuItemListener
import app.booking.detail.BookingMadeListViewHolder

import app.booking.charging.BookingPaymentMessages

import payment.BookingPaymentsType

import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyTypefaceWithDefaults

import advertising.toDefaultZone

import app.adapter.BindingViewHolder
import viewholder.inflateBindingViewHolder

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldevex.core.R
import com.soldevex.data.model.domain.soldevex.PaymentType

/**
 * In this primary form the row-tap handler arrives directly as a MenuItemListener, and context is
 * used only to build textFactory.
 */
class BookingMadeListAdapter(
    context: Context,
    private val analytics: AnalyticsTracker,
    private val bookAgainClicked: (LightBooking) -> Unit,
    private val callback: MenuItemListener<LightBooking>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The bookings screen's form: [executor] gets the tapped row's booking, [menuItemListener] the
     * row menu's choices; book again does nothing unless [bookAgainClicked] is given.
     */
    constructor(
        context: Context,
        analytics: AnalyticsTracker,
        executor: (LightBooking) -> Unit,
        menuItemListener: MenuItemListener<BookingMadeListViewHolder.MenuItem>,
        bookAgainClicked: (LightBooking) -> Unit = {},
    ) : this(context, analytics, bookAgainClicked = bookAgainClicked, callback = MenuItemListener { executor(it) }) {
        // The primary constructor leaves menuItemListener null, so it has to be assigned here,
        // after delegation has finished.
        this.menuItemListener = menuItemListener
    }

    /** Receives the row menu's choices (details, receipt, cancel); null when the list was built without a menu. */
    var menuItemListener: MenuItemListener<BookingMadeListViewHolder.MenuItem>? = null

    /**
     * Formats the start and end date badges shown in bookingDates.
     */
    private val textFactory = BookingPaymentMessages(context)
    /**
     * Holds the adapter's own copy of the rows; submitList copies elements into it, so swapping
     * the caller's list object later does not change what is shown.
     */
    private val items = mutableListOf<LightBooking>()

    /** Shows [list] in place of the current rows, then runs [commitCallback]. */
    fun submitList(list: List<LightBooking>, commitCallback: () -> Unit) {
        items.clear()
        items.addAll(list)
        // No diff is computed, so every row is rebound; commitCallback then runs synchronously,
        // once the refresh has been requested.
        notifyDataSetChanged()
        commitCallback()
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder with this card binding, so the cast matches
        // each row.
        holder as BindingViewHolder<LayoutBookingMadeListCardBinding>

        val booking = items[position]
        holder.binding.apply {
            // The subscription badge shows for monthly or autopay bookings unless the booking is
            // cancelled or cancellation is pending; for example, autopay and ACTIVE shows it,
            // while monthly and CANCELLED hides it.
            if ((booking.bookingPaymentsType == BookingPaymentsType.MONTHLY ||
                        booking.autoPay == true) &&
                booking.status != BookingStatus.CANCELLED &&
                booking.status != BookingStatus.CANCELLATION_PENDING
            ) {
                labelFive.visibility = View.VISIBLE
                iconOne.visibility = View.VISIBLE
            } else {
                labelFive.visibility = View.GONE
                iconOne.visibility = View.GONE
            }

            // The text is set even when the badge is hidden; autopay takes precedence over the
            // isFenbeRo EV-charging label, which takes precedence over monthly parking.
            labelFive.text = root.context.let {
                val isAutoPay = booking.autoPay == true
                when {
                    isAutoPay -> it.getString(R.string.autopay_on)
                    booking.isFenbeRo == true -> it.getString(R.string.monthly_ev_charging)
                    else -> it.getString(R.string.monthly_parking)
                }
            }

            // Autopay is always blue; otherwise ACTIVE is green, UPCOMING is orange and every
            // other status is blue.
            labelFive.setTextColor(
                when {
                    booking.autoPay == true -> ContextCompat.getColor(root.context, R.color.blue_mid)

                    booking.status == BookingStatus.ACTIVE -> {
                        ContextCompat.getColor(root.context, R.color.green)
                    }

                    booking.status == BookingStatus.UPCOMING -> {
                        ContextCompat.getColor(root.context, R.color.orange_mid)
                    }

                    else -> ContextCompat.getColor(root.context, R.color.blue_mid)
                }
            )

            actionButton.let {
                // Book again appears only for prebooks that are neither active nor upcoming and
                // are marked eligible; a null bookAgainEligible counts as not eligible.
                it.visibility = if (booking.type == BookingType.PREBOOK &&
                    booking.status != BookingStatus.ACTIVE &&
                    booking.status != BookingStatus.UPCOMING &&
                    booking.bookAgainEligible == true
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The listener is set whether or not the button is visible; each bind replaces the
                // listener a recycled view held for an earlier booking.
                it.setOnClickListener {
                    bookAgainClicked(booking)
                }
            }

            // The cancelled marker follows CANCELLED alone, not CANCELLATION_PENDING.
            if (booking.status == BookingStatus.CANCELLED) {
                iconTwo.visibility = View.VISIBLE
                labelOne.visibility = View.VISIBLE
            } else {
                iconTwo.visibility = View.GONE
                labelOne.visibility = View.GONE
            }

            // The price row is hidden for cancelled bookings, active start/stop sessions and
            // monthly bookings.
            if (booking.status == BookingStatus.CANCELLED ||
                booking.isActiveStartStopSession ||
                booking.bookingPaymentsType == BookingPaymentsType.MONTHLY
            ) {
                iconThree.visibility = View.GONE
                labelThree.visibility = View.GONE
            } else {
                iconThree.visibility = View.VISIBLE
                labelThree.visibility = View.VISIBLE

                labelThree.text =
                    if (booking.paymentSource?.paymentType == PaymentType.MULTI_USE) {
                        root.context.getString(R.string.multi_use_booking_interval_price)
                    } else {
                        booking.driverPrice?.formatted
                    }
            }

            // Tints the status dot by status, with blue pale for any status other than the three
            // listed.
            iconFour.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        root.context,
                        when (booking.status) {
                            BookingStatus.ACTIVE -> R.color.green_mid
                            BookingStatus.UPCOMING -> R.color.orange
                            BookingStatus.CANCELLED -> R.color.gray_sunken
                            else -> R.color.blue_pale
                        }
                    )
                )

            labelFour.text = booking.title
            labelTwo.text = root.context.getString(R.string.generic_booking_id, booking.id)

            // A null startDate is passed through as null, and a missing payment type is formatted
            // as HOURLY_DAILY.
            bookingDates.subtitleText.text =
                textFactory.getDateBadge(
                    booking.startDate?.let {
                        it.toDefaultZone()
                    },
                    booking.bookingPaymentsType ?: BookingPaymentsType.HOURLY_DAILY,
                    false
                )

            val isActiveSession = booking.isActiveStartStopSession
            // An end date with a flag icon shows only for a booking that is not an active
            // start/stop session, is not infinite by flag or type, and has an endDate; otherwise
            // the infinity icon shows with a monthly or infinite label.
            bookingDates.titleText.text =
                if (!isActiveSession &&
                    booking.infinite != true &&
                    booking.type != BookingType.INFINITE &&
                    booking.endDate != null
                ) {
                    // The icon is set inside the text expression, so the icon and the text always
                    // come from the same branch.
                    bookingDates.iconView.setImageResource(R.drawable.ic_flag)
                    textFactory.getDateBadge(
                        booking.endDate.toDefaultZone(),
                        booking.bookingPaymentsType ?: BookingPaymentsType.HOURLY_DAILY,
                        false
                    )
                } else {
                    bookingDates.iconView.setImageResource(R.drawable.ic_infinity_solid)
                    val monthlyString = when (booking.bookingPaymentsType) {
                        BookingPaymentsType.MONTHLY -> bookingDates.root.context.getString(R.string.monthly_label)
                        else -> bookingDates.root.context.getString(R.string.infinite)
                    }

                    ResourceSpannableBuilder(bookingDates.root.context, monthlyString!!).apply {
                        applyTypefaceWithDefaults(R.font.roboto_medium)
                    }
                }

            // A tap anywhere else on the card reaches callback, which the secondary constructor
            // routes to executor.
            root.setOnClickListener {
                callback.onItemClick(booking)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored because every row uses the same card layout.
        return parent.inflateBindingViewHolder(BookingMadeListCardBindingInflater)
    }
}
