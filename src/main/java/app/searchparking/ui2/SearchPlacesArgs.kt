/*
 * Navigation directions for action_nav_search_places_to_nav_monthly_intro, carrying three flags
 * that are each false by default. arguments builds a new Bundle on every read, storing each flag
 * under its snake_case key, and b() returns the same actionId.
 */
package app.searchparking.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soldevex.jp.R

data class SearchPlacesArgs(
    val keyAllowCurrentLocation: Boolean = false,
    val keyLocationOnly: Boolean = false,
    val keyIsMonthlySearch: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_nav_search_places_to_nav_monthly_intro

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
