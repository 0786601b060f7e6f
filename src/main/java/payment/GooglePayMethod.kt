/*
 * Bundles a Google Pay payment token with the payer's description, name, email, phone number,
 * postcode and country code. The class is serializable with snake_case keys for the token, phone
 * number and country code. It is parcelled by writing the token through its own writeToParcel
 * followed by the six strings, and CREATOR reads them back in that same sequence. from builds an
 * instance by pairing a token with the matching fields of a GooglePayPaymentMethodData.
 */
package payment

import android.os.Parcel
import android.os.Parcelable
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.GooglePayMethod")
data class GooglePayMethod(
    @SerialName("payment_token")
    val paymentToken: PaymentToken,
    val description: String?,
    val name: String,
    val email: String?,
    @SerialName("phone_number")
    val phoneNumber: String?,
    var postcode: String,
    @SerialName("country_code")
    val countryCode: String,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The token goes first because CREATOR reads it from the same parcel position before
        // reading any string.
        paymentToken.writeToParcel(dest, flags)
        dest.writeString(description)
        dest.writeString(name)
        dest.writeString(email)
        dest.writeString(phoneNumber)
        dest.writeString(postcode)
        dest.writeString(countryCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePayMethod> = object : Parcelable.Creator<GooglePayMethod> {
            // name, postcode and countryCode are forced non-null with !!, so a parcel carrying
            // null in any of those positions throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) = GooglePayMethod(
                paymentToken = PaymentToken.CREATOR.createFromParcel(parcel),
                description = parcel.readString(),
                name = parcel.readString()!!,
                email = parcel.readString(),
                phoneNumber = parcel.readString(),
                postcode = parcel.readString()!!,
                countryCode = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<GooglePayMethod>(size)
        }

        /**
         * Copies each field from the data object one-to-one, with no defaults applied.
         */
        fun from(paymentToken: PaymentToken, googlePayPaymentMethodData: GooglePayPaymentMethodData) = GooglePayMethod(
            paymentToken = paymentToken,
            description = googlePayPaymentMethodData.description,
            name = googlePayPaymentMethodData.name,
            email = googlePayPaymentMethodData.email,
            phoneNumber = googlePayPaymentMethodData.phoneNumber,
            postcode = googlePayPaymentMethodData.postcode,
            countryCode = googlePayPaymentMethodData.countryCode
        )
    }
}
