/*
 * Holds a postal address that can travel two ways: as JSON through kotlinx serialization, or
 * between Android components as a Parcelable. For parcels, writeToParcel and AddressCreator must
 * handle the fields in the same order, and the CREATOR field exposes the creator to the framework.
 */
package payment

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import maps.serializers.LatLngSerializer

/**
 * Decoding also accepts the alternate keys "line1", "line2" and "postcode". The postal code is
 * encoded under "postal_code", and location goes through LatLngSerializer.
 */
@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.Address")
data class Address(
    val id: Int?,
    val houseNo: String?,
    @JsonNames("line1") val address1: String?,
    @JsonNames("line2") val address2: String?,
    val address3: String?,
    val city: String?,
    val state: String?,
    @SerialName("postal_code")
    @JsonNames("postcode")
    val postalCode: String?,
    val country: String?,
    @Serializable(LatLngSerializer::class)
    val location: LatLng?


) : Parcelable {
    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, so a new field
     * must be added to both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable id follows
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(houseNo)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(address3)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(postalCode)
        dest.writeString(country)
        dest.writeParcelable(location, flags)
    }

    class AddressCreator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<LatLng?>(Address::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = AddressCreator()
    }

}
