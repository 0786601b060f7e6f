package app.searchparking.ui2

import android.os.Bundle
import androidx.navigation.NavDirections

data class SearchPlacesArgs(
    val keyAllowCurrentLocation: Boolean = false,
    val keyLocationOnly: Boolean = false,
    val keyIsMonthlySearch: Boolean = false
) : NavDirections {
    override val actionId: Int = 2131427421

    /**
     * These keys must match the ones the destination reads. All three are always written, and each
     * defaults to false.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putBoolean("key_allow_current_location", keyAllowCurrentLocation)
        putBoolean("key_location_only", keyLocationOnly)
        putBoolean("key_is_monthly_search", keyIsMonthlySearch)
    }

    fun b(): Int = actionId

    override fun toString(): String =
        "ActionMonthlyIntroFragmentToNavSearchPlaces(keyAllowCurrentLocation=$keyAllowCurrentLocation, " +
            "keyLocationOnly=$keyLocationOnly, keyIsMonthlySearch=$keyIsMonthlySearch)"
}
