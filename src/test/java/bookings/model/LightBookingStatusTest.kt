/*
 * Builds LightBooking values by decoding a JSON template whose dates, type, raw status, payments
 * type and infinite flag are parameters. It then checks the derived status against times set
 * relative to the current moment. Each date is written with DateTime's default string form in
 * quotes, and a null date becomes a JSON null.
 */
package bookings.model

import kotlinx.serialization.json.Json
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** A booking in the shape the bookings list sends; its status follows its times, not the raw status. */
class LightBookingStatusTest {
    private val json = Json { ignoreUnknownKeys = true }

    private fun booking(
        start: DateTime?,
        end: DateTime?,
        type: String = "PREBOOK",
        rawStatus: String = "upcoming",
        paymentsType: String = "hourly_daily",
        infinite: Boolean = false,
    ): LightBooking = json.decodeFromString(
        LightBooking.serializer(),
        """{"id":7,"start_date":${start?.let { "\"$it\"" }},"end_date":${end?.let { "\"$it\"" }},
            "listing_id":3,"listing_display_id":null,"owner_id":2,"driver_id":1,"vehicle_id":5,
            "type":"$type","raw_status":"$rawStatus","title":"Car park","photos":[],
            "driver_price":null,"payment_source":null,"booking_payments_type":"$paymentsType",
            "infinite":$infinite,"auto_pay":false,"driveup_only":false}""",
    )

    @Test
    fun statusFollowsTheBookingTimes() {
        // Every time is a whole number of hours from one shared now, so each case stays well clear
        // of its boundaries while the test runs.
        val now = DateTime()
        assertEquals(BookingStatus.ACTIVE, booking(now.minusHours(1), now.plusHours(1)).status)
        assertEquals(BookingStatus.UPCOMING, booking(now.plusHours(2), now.plusHours(3)).status)
        // The raw status says active, but both times are past, so the result is PAST: the times
        // decide, not the raw value.
        assertEquals(BookingStatus.PAST, booking(now.minusHours(3), now.minusHours(2), rawStatus = "active").status)
        // A cancelled raw status wins even though both times lie ahead.
        assertEquals(
            BookingStatus.CANCELLED,
            booking(now.plusHours(2), now.plusHours(3), rawStatus = "cancelled").status,
        )
    }

    @Test
    fun openEndedStartStopAndInfiniteMonthlyBookingsStayActive() {
        val started = DateTime().minusDays(2)
        // A START_STOP booking that began two days ago and has no end date counts as active.
        assertEquals(BookingStatus.ACTIVE, booking(started, null, type = "START_STOP").status)
        assertEquals(
            BookingStatus.ACTIVE,
            booking(started, null, paymentsType = "monthly", infinite = true).status,
        )
        // An hourly booking that lost its end date is over.
        assertEquals(BookingStatus.PAST, booking(started, null).status)
    }
}
