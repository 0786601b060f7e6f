/*
 * Decodes a token response with kotlinx.serialization, mapping snake_case JSON keys onto the
 * fields; every top-level field defaults to null, so a missing key decodes as null.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.usermanagement.data.model.OAuthToken")
data class OAuthToken(
    @SerialName("token_type")
    private val tokenType: String? = null,
    @SerialName("expires_in")
    private val expiresIn: Double? = null,
    @SerialName("access_token")
    val accessToken: String? = null,
    @SerialName("refresh_token")
    val refreshToken: String? = null,
    @SerialName("data")
    val mfaData: MfaData? = null
) {
    /**
     * Unlike the outer fields, these have no defaults, so a data object lacking requires_mfa or
     * challenge fails to decode.
     */
    @Serializable
    @SerialName("com.soldevex.feature.usermanagement.data.model.OAuthToken.MfaData")
    data class MfaData(
        @SerialName("requires_mfa")
        val requiresMfa: Boolean,
        @SerialName("challenge")
        val challengeData: ChallengeData
    ) {
        /**
         * All three fields are required; expires_at stays an unparsed string.
         */
        @Serializable
        @SerialName("com.soldevex.feature.usermanagement.data.model.OAuthToken.MfaData.ChallengeData")
        data class ChallengeData(
            @SerialName("id")
            val id: String,
            @SerialName("type")
            val type: String,
            @SerialName("expires_at")
            val expiresAt: String
        )
    }
}
