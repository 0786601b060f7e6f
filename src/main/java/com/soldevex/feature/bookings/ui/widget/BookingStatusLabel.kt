/*
 * Shows a booking's status as a coloured, rounded label. The constructor inflates the widget
 * layout into this FrameLayout, and setBookingStatus maps each status to a background drawable and
 * a text string, then applies both to the bound views.
 */
package com.soldevex.feature.bookings.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import bookings.model.BookingStatus
import com.soldevex.jp.R
import views.bindView

class BookingStatusLabel constructor(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet, 0) {

    private val label: LinearLayout by bindView(R.id.label)

    private val txtLabel: TextView by bindView(R.id.txt_label)

    /**
     * Holds the last value passed to setBookingStatus, including null.
     */
    private var bookingStatus: BookingStatus? = null

    init {

        // Inflate layout
        LayoutInflater.from(context).inflate(R.layout.widget_booking_status_label, this)
    }

    fun setBookingStatus(bookingStatus: BookingStatus?) {
        this.bookingStatus = bookingStatus

        // A null status is stored but leaves the current text and background as they were.
        bookingStatus?.let {

            val bgRes: Int
            val labelRes: Int

            when (bookingStatus) {
                BookingStatus.UPCOMING -> {
                    bgRes = R.drawable.bg_label_blue_rounded
                    labelRes = R.string.booking_row_label_upcoming
                }
                BookingStatus.ACTIVE -> {
                    bgRes = R.drawable.bg_label_green_rounded
                    labelRes = R.string.booking_row_label_ongoing
                }
                BookingStatus.CANCELLED -> {
                    bgRes = R.drawable.bg_label_red_rounded
                    labelRes = R.string.booking_row_label_cancelled
                }
                // A pending cancellation uses the same red background as CANCELLED and differs
                // only in its text.
                BookingStatus.CANCELLATION_PENDING -> {
                    bgRes = R.drawable.bg_label_red_rounded
                    labelRes = R.string.booking_row_label_pending_cancellation
                }
                else -> {
                    bgRes = R.drawable.bg_label_blue_grey_rounded
                    labelRes = R.string.booking_row_label_finished
                }
            }

            txtLabel.setText(labelRes)
            // The drawable is resolved with this view's own context, so it follows that context's
            // theme and resources.
            label.background = ContextCompat.getDrawable(context, bgRes)
        }
    }
}
