package app.driveup.listing

import bookings.model.LightBooking
import com.google.android.gms.common.api.Scope
import messaging.Message

/**
 * Factory for [Comparator]s.
 */
interface BookingComparator : Comparator<LightBooking> {
    companion object {

        /**
         * Returns comparator to compare by booking start dates in descending order.
         */
        fun startByDateDescending(): Comparator<LightBooking> {
            // The arguments are compared in swapped order, so this sorts newest start first.
            // compareValues puts null dates last here.
            return Comparator { a, b -> compareValues(b.startDate, a.startDate) }
        }

        /**
         * Returns comparator to compare by end-date in descending order.
         */
        fun endByDateDescending(): Comparator<LightBooking> {
            // Same swap as above: latest end date comes first.
            return Comparator { a, b -> compareValues(b.endDate, a.endDate) }
        }

        /**
         * Returns comparator to compare by sort key in ascending order.
         */
        fun statusByKeyAscending(): Comparator<Message> {
            return Comparator { a, b -> compareValues(a.sortKey(), b.sortKey()) }
        }

        /**
         * Returns Scope comparator.
         */
        fun scopeComparator(): Comparator<Scope> {
            // Plain lexicographic String order of the scope URIs.
            return Comparator { a, b -> a.scopeUri.compareTo(b.scopeUri) }
        }

    }
}
