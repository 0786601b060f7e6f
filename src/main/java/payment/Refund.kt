/*
 * Carries a refund from the server, readable through kotlinx serialization and passable between
 * Android components as a Parcelable. The three computed properties read through to the refund
 * amount and allocation, and give null when those are missing. writeToParcel and CREATOR must
 * handle the fields in the same order: amount, message, breakdown message, allocation.
 */
package payment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.Refund")
data class Refund(
    @SerialName("refund_amount") val refundAmount: RefundAmount?,
    val message: String?,
    @SerialName("breakdown_message") val breakdownMessage: String?,
    @SerialName("refund_allocation")
    val refundAllocation: PaymentAllocation?
) : Parcelable {
    /** The amount refunded, as the server formats it. */
    val totalCost: String?
        get() = refundAmount?.formatted

    /** The currency the refund is paid in. */
    val userCurrency: String?
        get() = refundAmount?.currency

    /** How the refund is paid out (cash and account credit). */
    val payoutSummary: PaymentAllocation?
        get() = refundAllocation

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Each nullable nested object is preceded by an int flag, 0 for null and 1 for
            // present, which createFromParcel checks before reading the object.
            if (refundAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                refundAmount.writeToParcel(this, flags)
            }
            writeString(message)
            writeString(breakdownMessage)
            if (refundAllocation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                refundAllocation.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Refund> {
            override fun createFromParcel(parcel: Parcel): Refund {
                return with(parcel) {
                    // Reads in exactly the order writeToParcel wrote, so reordering either side
                    // shifts every later field and corrupts the result.
                    Refund(
                        if (readInt() == 0) null else parcelableCreator<RefundAmount>().createFromParcel(
                            this
                        ),
                        readString(),
                        readString(),
                        if (readInt() != 0) parcelableCreator<PaymentAllocation>().createFromParcel(this) else null
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<Refund>(size)
        }
    }
}
