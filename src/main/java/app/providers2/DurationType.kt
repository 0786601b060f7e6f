/*
 * Two serializable duration kinds; JSON carries each constant by its own name.
 */
package app.providers2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.searchparking.data.model.DurationType")
enum class DurationType {
    FREE_UPGRADE,
    ALL_DAY
}
