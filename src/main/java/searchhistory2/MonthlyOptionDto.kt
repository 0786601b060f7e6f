/*
 * Describes which days a monthly search covers as a closed set of three serializable cases, each
 * tagged by its serial name.
 */
package searchhistory2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.database.searchhistory.MonthlyOptionDto")
sealed interface MonthlyOptionDto {
    companion object;

    @Serializable
    @SerialName("weekdays")
    data object Weekdays : MonthlyOptionDto

    @Serializable
    @SerialName("everyday")
    data object Everyday : MonthlyOptionDto

    /**
     * The list defaults to empty, so a missing selectedDays field decodes to no days.
     */
    @Serializable
    @SerialName("selected_days")
    data class SelectedDays(
        val selectedDays: List<Int> = emptyList(),
    ) : MonthlyOptionDto {
        companion object;
    }
}
