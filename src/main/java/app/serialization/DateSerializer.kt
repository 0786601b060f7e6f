/*
 * Converts java.util.Date to and from a string. Writing formats the instant as date, time and
 * numeric offset in the default time zone, since the DateTime is built from epoch millis. Reading
 * tries three parsers in turn: Joda's ISO parse, then a formatter that accepts the offset pattern
 * or a space-separated form without offset, then the DateTime(Object) constructor. Only the millis
 * of the first success are kept.
 */
package app.serialization

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatterBuilder

object DateSerializer : KSerializer<Date> {
    private val isoFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ")
    private val parseFormatter = DateTimeFormatterBuilder().append(
        null,
        arrayOf(
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ").parser,
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parser
        )
    ).toFormatter()

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(DateTime(value.time).toString(isoFormatter))
    }

    override fun deserialize(decoder: Decoder): Date {
        val input = decoder.decodeString()
        return Date(run {
            try {
                DateTime.parse(input)
            } catch (e: Exception) {
                try {
                    // A value without an offset, such as the space-separated form, is read as a
                    // time in the default time zone.
                    DateTime.parse(input, parseFormatter)
                } catch (e: Exception) {
                    try {
                        DateTime(input)
                    } catch (e: Exception) {
                        // Reached only when all three attempts fail; the last failure is attached
                        // as the cause.
                        throw IllegalArgumentException("Unable to parse Date: $input", e)
                    }
                }
            }.millis
        })
    }
}
