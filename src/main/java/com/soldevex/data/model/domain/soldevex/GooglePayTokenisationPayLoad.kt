package com.soldevex.data.model.domain.soldevex

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import org.json.JSONException
import org.json.JSONObject

@Serializable
data class GooglePayTokenisationPayLoad(
    @SerialName("protocol_version")
    val protocolVersion: String,

    @SerialName("signature")
    val signature: String,

    @SerialName("signed_message")
    val signedMessage: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel. Swapping either side silently
     * exchanges the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(protocolVersion)
        dest.writeString(signature)
        dest.writeString(signedMessage)
    }

    companion object {

        /**
         * Extracts a [GooglePayTokenisationPayLoad] object from a JSON representation of a payment method data object.
         * The payload itself is a JSON string stored under the "token" key of "tokenizationData".
         *
         * Example structure
         * {
         *   'tokenizationData': {
         *     'token': '{"signedMessage":"...", "protocolVersion":"...", "signature":"..."}'
         *   }
         * }
         *
         *
         * @param paymentMethodData The JSON representation of the payment method data object.
         * @return A [GooglePayTokenisationPayLoad] object.
         * @throws JSONException If the JSON structure does not match the expected structure.
         */
        @Throws(JSONException::class)
        fun fromJson(paymentMethodData: JSONObject): GooglePayTokenisationPayLoad {
            // The token is itself a JSON string, so it is parsed a second time below. Any missing
            // key or malformed token throws JSONException.
            val token = paymentMethodData
                .getJSONObject("tokenizationData")
                .getString("token")
            val json = JSONObject(token)
            // These keys are camelCase, unlike the snake_case names this class uses for kotlinx
            // serialization.
            return GooglePayTokenisationPayLoad(
                protocolVersion = json.getString("protocolVersion"),
                signature = json.getString("signature"),
                signedMessage = json.getString("signedMessage")
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GooglePayTokenisationPayLoad> =
            object : Parcelable.Creator<GooglePayTokenisationPayLoad> {
                override fun createFromParcel(`in`: Parcel): GooglePayTokenisationPayLoad {
                    // The non-null assertions hold for parcels written by writeToParcel, because
                    // all three properties are non-null.
                    val protocolVersion = `in`.readString()!!
                    val signature = `in`.readString()!!
                    val signedMessage = `in`.readString()!!
                    return GooglePayTokenisationPayLoad(protocolVersion, signature , signedMessage)
                }

                override fun newArray(size: Int): Array<GooglePayTokenisationPayLoad?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
