/*
 * Holds one membership or free-hours concession for checkout, which can be carried either as
 * kotlinx serialization, with snake_case keys and the expiry date handled by DateSerializer, or as
 * an Android Parcel. Parcel support is written by hand: writeToParcel writes the fields in
 * constructor order, and CREATOR reads them back in that same order, so any added or reordered
 * field must be changed in both places.
 */
package app.checkout.model

import android.os.Parcel
import android.os.Parcelable
import app.serialization.DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.checkout.concessions.model.ConcessionMembershipData")
data class ConcessionMembershipData(
    val client: Client,
    val type: MembershipType,
    @SerialName("membership_number")
    val membershipNumber: String? = null,
    @SerialName("listing_id")
    val listingId: Int,
    @SerialName("expiry_date")
    @Serializable(with = DateSerializer::class)
    val expiryDate: Date? = null,
    @SerialName("issue_number")
    val issueNumber: String? = null,
    val prefix: String? = null,
    @SerialName("supporter_number")
    val supporterNumber: String = "",
    val vrm: String? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConcessionMembershipData> {
            // Each read must match the position of its write below; client and type are rebuilt
            // from their enum names with valueOf, which throws if a name is unknown.
            override fun createFromParcel(parcel: Parcel) = ConcessionMembershipData(
                Client.valueOf(parcel.readString()!!),
                MembershipType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ConcessionMembershipData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(client.name)
        dest.writeString(type.name)
        dest.writeString(membershipNumber)
        dest.writeInt(listingId)
        // writeSerializable also accepts a null expiryDate, which is why the read side casts to
        // Date?.
        dest.writeSerializable(expiryDate)
        dest.writeString(issueNumber)
        dest.writeString(prefix)
        // supporterNumber is non-null and defaults to "", so its read side asserts non-null with
        // !!.
        dest.writeString(supporterNumber)
        dest.writeString(vrm)
    }
}
