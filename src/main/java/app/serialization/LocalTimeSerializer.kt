/*
 * Converts Joda LocalTime to and from an "HH:mm" string, with hours and minutes only. Decoding
 * first rewrites the end-of-day form "24:00" to midnight and then parses it.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object LocalTimeSerializer : KSerializer<LocalTime> {

    /**
     * The HH field is 0–23 and there is no seconds field, so printing drops any seconds; 14:05:59
     * becomes "14:05".
     */
    private val formatter: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm")

    override val descriptor: SerialDescriptor
        = PrimitiveSerialDescriptor("LocalTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalTime {
        // "24:00" is outside the 0–23 hour range that HH accepts, so it is mapped to "00:00"; any
        // other text goes to the parser unchanged.
        val text = decoder.decodeString().let { text ->
            if ("24:00" == text) {
                "00:00"
            } else {
                text
            }
        }
        return formatter.parseLocalTime(text)
    }

    override fun serialize(encoder: Encoder, value: LocalTime) {
        encoder.encodeString(formatter.print(value))
    }
}
