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
            // Parameters are named in swapped order, so this sorts newest start first.
            // compareValues puts null dates last here.
            return Comparator { o2, o1 -> compareValues(o1.startDate, o2.startDate) }
        }

        /**
         * Returns comparator to compare by end-date in descending order.
         */
        fun endByDateDescending(): Comparator<LightBooking> {
            // Same swap as above: latest end date comes first.
            return Comparator { o2, o1 -> compareValues(o1.endDate, o2.endDate) }
        }

        /**
         * Returns comparator to compare by sort key in ascending order.
         */
        fun statusByKeyAscending(): Comparator<Message> {
            // The names are swapped and so is the comparison, so the order is ascending.
            return Comparator { o2, o1 -> compareValues(o2.sortKey(), o1.sortKey()) }
        }

        /**
         * Returns Scope comparator.
         */
        fun scopeComparator(): Comparator<Scope> {
            // Plain lexicographic String order of the scope URIs.
            return Comparator { o1, o2 -> o1.scopeUri.compareTo(o2.scopeUri) }
        }

    }
}
