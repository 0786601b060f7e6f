/*
 * Sends a payment method's eleven fields through an Android Parcel and rebuilds it on the other
 * side. writeToParcel writes the fields in declaration order, and the nested creator reads them
 * back in that same order, so the two methods must change together. Booleans go as 1/0 ints, the
 * two nullable numbers as a presence int followed by the value, and the expiry date as a
 * serialized object.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

import com.soldevex.data.model.domain.soldevex.PaymentType

import org.joda.time.DateTime

data class ParcelPaymentMethod(
    val id: Int,
    val paymentType: PaymentType,
    val lastFour: String?,
    val isPrimary: Boolean,
    val email: String?,
    val remainingUses: Float?,
    val expiryDate: DateTime?,
    val name: String?,
    val autoPay: Boolean,
    val remainingCredit: String?,
    val remainingCreditPennies: Int?
) : Parcelable {
    /**
     * Rebuilds an instance by reading the parcel in sequence; a read that falls out of step with
     * writeToParcel shifts every later field.
     */
    class ParcelPaymentMethodCreator : Parcelable.Creator<ParcelPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): ParcelPaymentMethod {
            val id = parcel.readInt()
            val paymentType = PaymentType.CREATOR.createFromParcel(parcel)
            val lastFour = parcel.readString()
            // Any nonzero int counts as true, which matches the 1 or 0 written for isPrimary.
            val isPrimary = parcel.readInt() != 0
            val email = parcel.readString()
            // Nullable values are preceded by a 0/1 presence marker
            val remainingUses = if (parcel.readInt() == 0) null else parcel.readFloat()
            // A null expiryDate written by writeSerializable comes back as null, and the nullable
            // cast accepts that.
            val expiryDate = parcel.readSerializable() as DateTime?
            val name = parcel.readString()
            val autoPay = parcel.readInt() != 0
            val remainingCredit = parcel.readString()
            // For example, a 1 then 250 gives 250, while a lone 0 gives null and no second int is
            // read.
            val remainingCreditPennies = if (parcel.readInt() == 0) null else parcel.readInt()
            return ParcelPaymentMethod(
                id,
                paymentType,
                lastFour,
                isPrimary,
                email,
                remainingUses,
                expiryDate,
                name,
                autoPay,
                remainingCredit,
                remainingCreditPennies
            )
        }

        override fun newArray(size: Int): Array<ParcelPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // There is no presence marker here: paymentType is non-null, and its own writer adds its
        // fields inline.
        paymentType.writeToParcel(dest, flags)
        dest.writeString(lastFour)
        dest.writeInt(if (isPrimary) 1 else 0)
        dest.writeString(email)
        val remainingUses = this.remainingUses
        if (remainingUses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(remainingUses)
        }
        dest.writeSerializable(expiryDate)
        dest.writeString(name)
        dest.writeInt(if (autoPay) 1 else 0)
        dest.writeString(remainingCredit)
        val remainingCreditPennies = this.remainingCreditPennies
        if (remainingCreditPennies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(remainingCreditPennies)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelPaymentMethod> = ParcelPaymentMethodCreator()
    }
}
