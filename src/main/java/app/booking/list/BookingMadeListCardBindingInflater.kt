/*
 * Inflates the booking card binding, serving as the function object that the booking list adapter
 * hands to inflateBindingViewHolder.
 */
package app.booking.list

import databinding.LayoutBookingMadeListCardBinding

import android.view.LayoutInflater
import android.view.ViewGroup

object BookingMadeListCardBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutBookingMadeListCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutBookingMadeListCardBinding {
        return LayoutBookingMadeListCardBinding.inflate(inflater, parent, attachToParent)
    }
}
