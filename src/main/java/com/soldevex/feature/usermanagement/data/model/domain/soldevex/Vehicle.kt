/*
 * Represents a vehicle in a user's account. It is decoded from JSON through kotlinx.serialization
 * using snake_case field names, and it is passed between Android components as a Parcelable. When
 * the JSON omits them, the boolean flags default to false and registrationPlace defaults to null.
 * writeToParcel and CREATOR.createFromParcel write and read the same fields in the same order, so
 * adding, removing or reordering a field means changing both.
 */
package com.soldevex.feature.usermanagement.data.model.domain.soldevex

import android.os.Parcel
import android.os.Parcelable
import app.account.BaseVehicle
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Only createdAt needs a contextual serializer, because DateTime has no built-in kotlinx
 * serializer; the decoder's serializers module must register one.
 */
@Serializable
data class Vehicle(
    override val id: Int,
    @SerialName("model_id") val modelId: Int?,
    override var registration: String?,
    override val make: String?,
    override val model: String?,
    @SerialName("hire_company") val hireCompany: String?,
    @SerialName("is_hired") override val isHired: Boolean = false,
    @SerialName("created_at") @Contextual val createdAt: DateTime?,
    @SerialName("is_primary") val isPrimary: Boolean = false,
    @SerialName("auto_pay") var autoPay: Boolean = false,
    @SerialName("is_auto_pay_eligible") val isAutoPayEligible: Boolean = false,
    @SerialName("registration_place") val registrationPlace: String? = null,
) : BaseVehicle, Parcelable {

    /** The id of this vehicle in the user's account, as a checkout form names it. */
    val userVehicleId: Int
        get() = id

    /**
     * A registration made only of spaces still counts as a plate, while null and an empty string
     * do not.
     */
    override fun hasNumberPlate() = registration != null && registration!!.isNotEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)

        // A nullable Int is written as a presence flag followed by the value: modelId 7 writes 1
        // then 7, and null writes just 0.
        if (modelId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(modelId)
        }

        dest.writeString(registration)
        dest.writeString(make)
        dest.writeString(model)
        dest.writeString(hireCompany)
        // Booleans are written as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(if (isHired) 1 else 0)
        // DateTime goes through Java serialization, and a null value is written and read back as
        // null.
        dest.writeSerializable(createdAt)
        dest.writeInt(if (isPrimary) 1 else 0)
        dest.writeInt(if (autoPay) 1 else 0)
        dest.writeInt(if (isAutoPayEligible) 1 else 0)
        dest.writeString(registrationPlace)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vehicle> = object : Parcelable.Creator<Vehicle> {
            override fun newArray(size: Int): Array<Vehicle?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): Vehicle {
                val id = parcel.readInt()
                // The flag must be read before the value, because reading in any other order
                // shifts every later field.
                val modelId = if (parcel.readInt() == 0) null else parcel.readInt()
                val registration = parcel.readString()
                val make = parcel.readString()
                val model = parcel.readString()
                val hireCompany = parcel.readString()
                val isHired = parcel.readInt() != 0
                val createdAt = parcel.readSerializable() as DateTime?
                val isPrimary = parcel.readInt() != 0
                val autoPay = parcel.readInt() != 0
                val isAutoPayEligible = parcel.readInt() != 0
                val registrationPlace = parcel.readString()

                return Vehicle(
                    id = id,
                    modelId = modelId,
                    registration = registration,
                    make = make,
                    model = model,
                    hireCompany = hireCompany,
                    isHired = isHired,
                    createdAt = createdAt,
                    isPrimary = isPrimary,
                    autoPay = autoPay,
                    isAutoPayEligible = isAutoPayEligible,
                    registrationPlace = registrationPlace,

                    )
            }
        }
    }
}
