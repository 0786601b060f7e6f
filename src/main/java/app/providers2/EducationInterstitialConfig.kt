/*
 * A serializable pair of Config values read from the JSON keys map_pin_search and drawer_search,
 * neither of which has a default.
 */
package app.providers2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.searchparking.data.model.EducationInterstitialConfig")
data class EducationInterstitialConfig(
    @SerialName("map_pin_search") val mapPinSearch: Config,
    @SerialName("drawer_search") val drawerSearch: Config
)
