package app.searchparking.ui2

import android.os.Bundle
import z3.P_2

data class SearchPlacesArgs(
    val keyAllowCurrentLocation: Boolean = false,
    val keyLocationOnly: Boolean = false,
    val keyIsMonthlySearch: Boolean = false
) : P_2 {
    val actionId: Int = 2131427421

    /**
     * These keys must match the ones the destination reads. All three are always written, and each
     * defaults to false.
     */
    override fun a(): Bundle = Bundle().apply {
        putBoolean("key_allow_current_location", keyAllowCurrentLocation)
        putBoolean("key_location_only", keyLocationOnly)
        putBoolean("key_is_monthly_search", keyIsMonthlySearch)
    }

    override fun b(): Int = actionId

    override fun toString(): String =
        "ActionMonthlyIntroFragmentToNavSearchPlaces(keyAllowCurrentLocation=$keyAllowCurrentLocation, " +
            "keyLocationOnly=$keyLocationOnly, keyIsMonthlySearch=$keyIsMonthlySearch)"
}
