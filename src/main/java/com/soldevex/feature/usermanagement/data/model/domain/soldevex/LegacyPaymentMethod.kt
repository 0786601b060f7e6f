/*
 * Holds a payment method record that is both decoded from snake_case JSON through
 * kotlinx.serialization and passed between Android components as a Parcelable. Its JSON keys come
 * from the SerialName annotations, while parcelling uses a hand-written writer and reader that
 * must read and write the same fields in the same order.
 */
package com.soldevex.feature.usermanagement.data.model.domain.soldevex

import android.os.Parcel
import android.os.Parcelable
import app.serialization.PaymentTypeSerializer
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.usermanagement.data.model.PaymentMethodDisplayable
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * The payment type uses a custom serializer. The two DateTime fields are Contextual, so their
 * serializer is looked up in the serializers module at runtime. When the JSON has no temp or
 * auto_pay key, those fields default to false.
 */
@Serializable
data class LegacyPaymentMethod(
    override val id: Int,
    val source: String?,
    val name: String?,
    val authority: String?,
    @SerialName("is_primary") val isPrimary: Boolean,
    @SerialName("card_type") @Serializable(with = PaymentTypeSerializer::class) override val paymentType: PaymentType,
    @SerialName("last_four") val lastFour: String?,
    @SerialName("is_blocked") val isBlocked: Boolean,
    @SerialName("is_authorised") val isAuthorised: Boolean,
    val temp: Boolean = false,
    @SerialName("created_at") @Contextual val createdAt: DateTime?,
    val email: String?,
    @SerialName("expiry_date") @Contextual val expiryDate: DateTime?,
    @SerialName("auto_pay") var autoPay: Boolean = false,
    @SerialName("remaining_credit") val remainingCredit: String?,
    @SerialName("remaining_credit_pennies") val remainingCreditPennies: Int?
) : PaymentMethodDisplayable, Parcelable {

    /**
     * A Parcel stores no field names, so this order must match createFromParcel exactly.
     * Reordering or adding a field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(source)
            writeString(name)
            writeString(authority)
            // Booleans are written as the ints 1 or 0.
            writeInt(if (isPrimary) 1 else 0)
            // The payment type writes its own fields inline here, and PaymentType.CREATOR reads
            // them back at the same position.
            paymentType.writeToParcel(parcel, flags)
            writeString(lastFour)
            writeInt(if (isBlocked) 1 else 0)
            writeInt(if (isAuthorised) 1 else 0)
            writeInt(if (temp) 1 else 0)
            // The dates go through Java serialization, so null is allowed.
            writeSerializable(createdAt)
            writeString(email)
            writeSerializable(expiryDate)
            writeInt(if (autoPay) 1 else 0)
            writeString(remainingCredit)
            // Presence flag (0 = null, 1 = value follows), then the value itself
            val pennies = remainingCreditPennies
            if (pennies == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pennies)
            }
        }
    }

    /**
     * Returning 0 declares that no file descriptors are carried.
     */
    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LegacyPaymentMethod> {

            // A boolean reads as true for any nonzero int. For the last argument, a flag of 0
            // gives null and consumes nothing more, while a flag of 1 followed by 250 gives 250.
            override fun createFromParcel(parcel: Parcel) = LegacyPaymentMethod(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                PaymentType.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as DateTime?,
                parcel.readString(),
                parcel.readSerializable() as DateTime?,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<LegacyPaymentMethod>(size)
        }
    }
}
