/*
 * Represents a payment method that is both decoded from JSON with kotlinx.serialization and passed
 * between Android components as a Parcelable. JSON keys map to properties through SerialName, with
 * "card_type" accepted as an alternative name for payment_type, and custom serializers handle the
 * payment type and the Joda DateTime. writeToParcel and PaymentMethodCreator must write and read
 * the fields in exactly the same order, and each nullable number is preceded by a 0/1 presence
 * flag.
 */
package payment

import android.os.Parcel
import android.os.Parcelable
import app.serialization.DateTimeSerializer
import app.serialization.PaymentTypeSerializer
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.usermanagement.data.model.PaymentMethodDisplayable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import org.joda.time.DateTime

/**
 * The class-level SerialName sets the name this type is serialized under, which is the type value
 * recorded when it is serialized polymorphically.
 */
@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.PaymentMethod")
data class PaymentMethod2(
    override val id: Int,
    @Serializable(with = PaymentTypeSerializer::class)
    @JsonNames("card_type")
    @SerialName("payment_type")
    override val paymentType: PaymentType,
    @SerialName("last_four")
    val lastFour: String?,
    @SerialName("is_primary")
    val isPrimary: Boolean,
    val email: String?,
    @SerialName("remaining_uses")
    val remainingUses: Float?,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("expiry_date")
    val expiryDate: DateTime?,
    val name: String?,
    @SerialName("auto_pay")
    val autoPay: Boolean,
    @SerialName("remaining_credit")
    val remainingCredit: String?,
    @SerialName("remaining_credit_pennies")
    val remainingCreditPennies: Int?
) : PaymentMethodDisplayable, Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up when rebuilding objects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod2> = PaymentMethodCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            // The payment type writes its own data inline at this position, so the creator must
            // read it back with PaymentType.CREATOR at the same point.
            paymentType.writeToParcel(dest, flags)
            writeString(lastFour)
            writeInt(if (isPrimary) 1 else 0)
            writeString(email)
            // A flag of 0 means null; otherwise 1 is followed by the value, so 2.5 is written as 1
            // then 2.5.
            if (remainingUses == null) writeInt(0)
            else {
                dest.writeInt(1)
                writeFloat(remainingUses)
            }
            // The expiry date goes through Java serialization, so a null value is written and read
            // back as null.
            writeSerializable(expiryDate)
            writeString(name)
            writeInt(if (autoPay) 1 else 0)
            writeString(remainingCredit)
        }

        // Uses the same presence flag as remainingUses; the early return ends the write after the
        // null flag.
        if (remainingCreditPennies == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(remainingCreditPennies)
    }


    class PaymentMethodCreator : Parcelable.Creator<PaymentMethod2> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod2 {
            val id = parcel.readInt()
            val paymentType = PaymentType.CREATOR.createFromParcel(parcel)
            val lastFour = parcel.readString()
            val isPrimary = parcel.readInt() != 0
            val emailAddress = parcel.readString()
            // The float is read only when the flag was nonzero, mirroring writeToParcel.
            val remainingUses = if (parcel.readInt() == 0) null else parcel.readFloat()
            val expiryDate = parcel.readSerializable() as DateTime?
            val name = parcel.readString()
            val autoPay = parcel.readInt() != 0
            val remainingCredit = parcel.readString()
            val remainingCreditPennies = if (parcel.readInt() == 0) null else parcel.readInt()
            return PaymentMethod2(
                id = id,
                paymentType = paymentType,
                lastFour = lastFour,
                isPrimary = isPrimary,
                email = emailAddress,
                remainingUses = remainingUses,
                expiryDate = expiryDate,
                name = name,
                autoPay = autoPay,
                remainingCredit = remainingCredit,
                remainingCreditPennies = remainingCreditPennies
            )
        }

        /**
         * Parcelable.Creator needs this for typed arrays, and every entry starts as null.
         */
        override fun newArray(size: Int): Array<PaymentMethod2?> {
            return arrayOfNulls<PaymentMethod2?>(size)
        }
    }
}
