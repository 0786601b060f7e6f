/*
 * Carries a payment session's identifiers, credentials and challenge details as nullable strings,
 * serialized under snake_case keys and passed between Android components as a Parcelable.
 * writeToParcel and the nested creator must agree field by field.
 */
package payment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.PaymentToken")
data class PaymentToken(
    @SerialName("token_id")
    val tokenId: String?,
    @SerialName("session_id")
    val sessionId: String?,
    @SerialName("transaction_id")
    val transactionId: String?,
    @SerialName("order_code")
    val orderCode: String?,
    @SerialName("jwt")
    val jwt: String?,
    @SerialName("raw_payload")
    val rawPayload: String?,
    @SerialName("cookie")
    val cookie: String?,
    @SerialName("challenge_url")
    val challengeUrl: String?,
    @SerialName("challenge_version")
    val challengeVersion: String?,
    @SerialName("provider")
    val provider: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel stores values by position, not name, so any added, removed or reordered field here
     * needs the same change in createFromParcel; null strings round-trip as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(tokenId)
        writeString(sessionId)
        writeString(transactionId)
        writeString(orderCode)
        writeString(jwt)
        writeString(rawPayload)
        writeString(cookie)
        writeString(challengeUrl)
        writeString(challengeVersion)
        writeString(provider)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentToken> = PaymentTokenCreator()
    }


    class PaymentTokenCreator : Parcelable.Creator<PaymentToken> {
        /**
         * Reads the ten strings in exactly the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): PaymentToken = with(parcel) {
            return@createFromParcel PaymentToken(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
            )
        }

        /**
         * Every slot starts null.
         */
        override fun newArray(size: Int): Array<out PaymentToken?> {
            return arrayOfNulls(size)
        }
    }
}
