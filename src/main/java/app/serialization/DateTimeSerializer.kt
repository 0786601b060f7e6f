/*
 * Converts Joda DateTime to and from a string with the same three-step parse as DateSerializer,
 * but returns the DateTime itself, so its zone is kept. Writing prints the value in its own zone
 * with a numeric offset. DateTime.parse keeps the offset it read as the zone, while values read by
 * parseFormatter or the constructor come back in the default zone.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatterBuilder

object DateTimeSerializer : KSerializer<DateTime> {
    private val isoFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ")
    private val parseFormatter = DateTimeFormatterBuilder().append(
        null,
        arrayOf(
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ").parser,
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parser
        )
    ).toFormatter()

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: DateTime) {
        encoder.encodeString(value.toString(isoFormatter))
    }

    override fun deserialize(decoder: Decoder): DateTime {
        val input = decoder.decodeString()
        return try {
            DateTime.parse(input)
        } catch (e: Exception) {
            try {
                DateTime.parse(input, parseFormatter)
            } catch (e: Exception) {
                try {
                    DateTime(input)
                } catch (e: Exception) {
                    // Reached only after all three attempts fail; the last error is kept as the
                    // cause.
                    throw IllegalArgumentException("Unable to parse DateTime: $input", e)
                }
            }
        }
    }
}
