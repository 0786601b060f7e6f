/*
 * Builds OAuth token request bodies, one for each grant type, and reads the client id and secret
 * from Android string resources. The private constructor makes callers go through the companion
 * factories. Each factory sets grantType, clientId, clientSecret and scope "*", and fills only the
 * optional fields its grant uses, so every other field stays null. Every factory needs a Context
 * because the credentials are looked up on each call.
 */
package request

import android.content.Context
import app.R
import app.account.OAuthToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.data.model.request.OAuthAccessRequest")
class OAuthAccessRequest private constructor(
    @SerialName("grant_type") val grantType: String,

    @SerialName("client_id") val clientId: Int,

    @SerialName("client_secret") val clientSecret: String,

    @SerialName("scope") val scopes: String,

    @SerialName("network") val network: String? = null,

    @SerialName("username") val username: String? = null,

    @SerialName("password") val password: String? = null,

    @SerialName("access_token") val accessToken: String? = null,

    @SerialName("refresh_token") val refreshToken: String? = null,

    @SerialName("token") val token: String? = null,

    @SerialName("mfa_token") val mfaToken: String? = null,

    @SerialName("challenge_id") val challengeId: String? = null
) {

    companion object {

        /**
         * Parses the resource text as an Int, so a non-numeric value throws NumberFormatException
         * when the request is built.
         */
        private fun clientId(context: Context) = context.getString(
            R.string.oauth_client_id
        ).toInt()

        private fun clientSecret(context: Context) = context.getString(
            R.string.oauth_client_secret
        )

        /**
         * Social grant. The facebook and google factories differ only in the network value, and
         * both send the provider token as access_token.
         */
        fun facebook(
            context: Context,
            token: String,
        ) = OAuthAccessRequest(
            grantType = "social",
            clientId = clientId(context),
            clientSecret = clientSecret(context),
            scopes = "*",
            network = "facebook",
            accessToken = token,
        )

        fun google(
            context: Context,
            token: String,
        ) = OAuthAccessRequest(
            grantType = "social",
            clientId = clientId(context),
            clientSecret = clientSecret(context),
            scopes = "*",
            network = "google",
            accessToken = token,
        )

        /**
         * Exchanges a one-time token, which is sent in the token field rather than in
         * access_token.
         */
        fun oneTime(
            context: Context,
            oneTimeToken: String,
        ) = OAuthAccessRequest(
            grantType = "token",
            clientId = clientId(context),
            clientSecret = clientSecret(context),
            scopes = "*",
            token = oneTimeToken,
        )

        /**
         * Multi-factor step that pairs the mfa token with the challenge id it answers.
         */
        fun mfa(
            context: Context,
            mfaToken: String,
            challengeId: String,
        ) = OAuthAccessRequest(
            grantType = "mfa",
            clientId = clientId(context),
            clientSecret = clientSecret(context),
            scopes = "*",
            mfaToken = mfaToken,
            challengeId = challengeId,
        )

        /**
         * Unlike username, password is nullable, so this factory accepts a request that carries
         * only a username.
         */
        fun password(
            context: Context,
            username: String,
            password: String?,
        ) = OAuthAccessRequest(
            grantType = "password",
            clientId = clientId(context),
            clientSecret = clientSecret(context),
            username = username,
            password = password,
            scopes = "*",
        )

        /**
         * Only refreshToken is copied from the expired OAuthToken, so none of its other fields are
         * sent.
         */
        fun refreshRequest(
            context: Context,
            expiredToken: OAuthToken,
        ) = OAuthAccessRequest(
            grantType = "refresh_token",
            clientId = clientId(context),
            clientSecret = clientSecret(context),
            scopes = "*",
            refreshToken = expiredToken.refreshToken,
        )

    }

}
