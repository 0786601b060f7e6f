/*
 * Parses a token string into a Jwt by splitting it on dots, Base64-decoding the second segment and
 * reading that JSON into UnifiedJwt, whose external_id and exp fields fill the two claims. Any
 * exception along the way is returned as Result.Failure instead of being thrown.
 */
package app.user.processing

import lanrenor.Result
import kotlin.text.Charsets
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okio.ByteString.Companion.decodeBase64

public sealed class Jwt {
    public abstract val externalId: String
    public abstract val exp: Long?

    public class JwtParser() {
        private val json = Json { ignoreUnknownKeys = true }

        public fun parse(jwt: String): Result<Jwt> {
            return try {
                // The claims are held in the second, Base64-encoded segment of the token
                val encoded = jwt.split('.')[1]
                val data = encoded.decodeBase64()?.string(Charsets.UTF_8) ?: ""
                val unifiedJwt = json.decodeFromString(UnifiedJwt.serializer(), data)
                Result.Success(unifiedJwt)
            } catch (e: Exception) {
                Result.Failure(e)
            }
        }
    }

    @Serializable
    public class UnifiedJwt(
        @SerialName("external_id") override val externalId: String,
        @SerialName("exp") override val exp: Long?
    ) : Jwt()
}
