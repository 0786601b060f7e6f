/*
 * Holds a pre-booking checkout form with rebook and voice-checkout flags, serializable under
 * snake_case keys and parcelable for passing between Android components.
 */
package checkout.model2

import android.os.Parcel
import android.os.Parcelable
import app.checkout5.PreBookCheckoutFormModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckoutContractModel(
    @SerialName("form_model")
    var formModel: PreBookCheckoutFormModel,
    @SerialName("is_rebook")
    var isRebook:Boolean = false,
    @SerialName("voice_checkout")
    var voiceCheckout: Boolean = false
):Parcelable
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        formModel.writeToParcel(parcel, flags)
        // Booleans are written as ints, 1 for true; reading takes any nonzero value as true.
        parcel.writeInt(if (isRebook) 1 else 0)
        parcel.writeInt(if (voiceCheckout) 1 else 0)
    }

    companion object
    {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutContractModel> {
            // Arguments are evaluated left to right, so reads follow the write order: form, then
            // isRebook, then voiceCheckout.
            override fun createFromParcel(parcel: Parcel) =
                CheckoutContractModel(PreBookCheckoutFormModel.CREATOR.createFromParcel(parcel), (parcel.readInt() != 0), (parcel.readInt() != 0))
            override fun newArray(size: Int): Array<CheckoutContractModel?> = arrayOfNulls(size)
        }
    }
}
