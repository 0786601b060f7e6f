/*
 * Pairs a surviving AppUserDto with a reason string for kotlinx serialization.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.UserMergeDataDTO")
internal data class UserMergeDataDto(
    val survivingAppUser: AppUserDto,
    val reason: String
) {
    /**
     * Uses the capitalized DTO spelling, matching the serial name above.
     */
    override fun toString(): String =
        "UserMergeDataDTO(survivingAppUser=$survivingAppUser, reason=$reason)"
}
