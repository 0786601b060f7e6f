package searchhistory2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.database.searchhistory.MonthlyOptionDto")
sealed interface MonthlyOption2 {
    companion object;

    /**
     * These serial names are the encoded type discriminators; renaming one stops previously
     * encoded values from decoding.
     */
    @Serializable
    @SerialName("weekdays")
    data object Weekdays : MonthlyOption2

    @Serializable
    @SerialName("everyday")
    data object Everyday : MonthlyOption2

    @Serializable
    @SerialName("selected_days")
    data class SelectedDays(
        val selectedDays: List<Int> = emptyList(),
    ) : MonthlyOption2 {
        companion object;
    }
}
