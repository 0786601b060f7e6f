/*
 * Carries one type string; its serial name is fixed, not package-derived.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.ActivityDataDto")
data class ActivityDataDto(
    val type: String
)
