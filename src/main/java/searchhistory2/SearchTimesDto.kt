/*
 * Models a search's time window as a start–end range or a monthly start. DateTime fields are
 * contextual, so the serializer module must register DateTime.
 */
package searchhistory2

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
sealed class SearchTimesDto {
    companion object;

    @Serializable
    @SerialName("hourly_daily")
    data class HourlyDaily(
        @Contextual val start: DateTime,
        @Contextual val end: DateTime,
    ) : SearchTimesDto() {
        companion object;
    }

    /**
     * The option falls back to Weekdays when absent.
     */
    @Serializable
    @SerialName("monthly")
    data class Monthly(
        @Contextual val start: DateTime,
        val option: MonthlyOptionDto = MonthlyOptionDto.Weekdays,
    ) : SearchTimesDto() {
        companion object;
    }
}
