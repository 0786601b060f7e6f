// Stand-in for the messaging library's message type (not served by any registry): only the sort key
// that app.driveup.listing.BookingComparator orders by.
package messaging

interface Message {
    fun sortKey(): Long
}
