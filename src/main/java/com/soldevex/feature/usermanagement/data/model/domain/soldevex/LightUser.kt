/*
 * Holds a compact user profile (names, company, photo, SMS data, managed flag), decoded from
 * snake_case JSON and passed between Android components as a Parcelable. In the parcel, each
 * nullable nested object comes after an int presence flag, which tells createFromParcel whether to
 * call that type's CREATOR; fields must be read in the order writeToParcel writes them.
 */
package com.soldevex.feature.usermanagement.data.model.domain.soldevex

import android.os.Parcel
import android.os.Parcelable
import app.listing.model.Photo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LightUser(
    val id: Int,
    @SerialName("first_name")
    val firstName: String?,
    @SerialName("last_name")
    val lastName: String?,
    @SerialName("company_name")
    val companyName: String?,
    val photo: Photo?,
    val sms: SMS?,
    @SerialName("is_managed")
    val isManaged: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(companyName)
        // Flag 0 means absent and nothing follows; flag 1 is followed by the photo's own fields.
        if (photo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            photo.writeToParcel(dest, flags)
        }
        if (sms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sms.writeToParcel(dest, flags)
        }
        // Stored as 1 or 0; the reader treats any non-zero value as true.
        dest.writeInt(if (isManaged) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LightUser> {
        override fun createFromParcel(parcel: Parcel): LightUser {
            val id = parcel.readInt()
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val companyName = parcel.readString()
            val photo = if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel)
            // Any non-zero flag counts as present, which matches the 1 written for a non-null SMS.
            val sms = if (parcel.readInt() != 0) SMS.CREATOR.createFromParcel(parcel) else null
            val isManaged = parcel.readInt() != 0

            return LightUser(id, firstName, lastName, companyName, photo, sms, isManaged)
        }

        override fun newArray(size: Int) = arrayOfNulls<LightUser>(size)
    }
}
