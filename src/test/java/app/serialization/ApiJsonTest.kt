/*
 * Decodes JSON strings through the app's own serializers and checks the results.
 * DateTimeSerializer reads two date-time spellings, BookingTypeSerializer decodes inside a list,
 * and ApiError uses its generated serializer before the isAlreadyRegistered extension is checked.
 */
package app.serialization

import api.errors.ApiError
import api.errors.isAlreadyRegistered
import bookings.model.BookingType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Reads JSON in the shapes the API sends through the app's own serializers and models. */
class ApiJsonTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsDateTimesInIsoAndPlainForms() {
        val iso = json.decodeFromString(DateTimeSerializer, "\"2026-03-01T09:30:00+01:00\"")
        // 09:30 at +01:00 is 08:30 UTC, so the hour read in UTC is 8.
        assertEquals(8, iso.withZone(DateTimeZone.UTC).hourOfDay)
        val plain = json.decodeFromString(DateTimeSerializer, "\"2026-03-01 09:30:00\"")
        assertEquals(30, plain.minuteOfHour)
    }

    @Test
    fun unknownBookingTypeBecomesUnknown() {
        // Only the uppercase PREBOOK maps to its constant. The lowercase spelling and the unknown
        // NEW both fall back to UNKNOWN.
        val types = json.decodeFromString(ListSerializer(BookingTypeSerializer), "[\"PREBOOK\",\"prebook\",\"NEW\"]")
        assertEquals(listOf(BookingType.PREBOOK, BookingType.UNKNOWN, BookingType.UNKNOWN), types)
    }

    @Test
    fun apiErrorTellsAnAccountThatExists() {
        val error = json.decodeFromString(ApiError.serializer(),
            """{"code":2000,"title":"Invalid","message":"x","identifier":null,"meta":{"email":"The email has already been taken"}}""")
        assertTrue(error.isAlreadyRegistered())
        // The same error with a different email message no longer counts as an existing account.
        assertFalse(error.copy(meta = mapOf("email" to "invalid")).isAlreadyRegistered())
    }
}
