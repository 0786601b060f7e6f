/*
 * Holds one driver review (id, optional comment, mutable rating, optional creation time), decoded
 * from JSON with the time under created_at via a contextual DateTime serializer, and passed
 * between Android components as a Parcelable whose reader mirrors the writer's field order.
 */
package com.soldevex.feature.usermanagement.data.model.domain.soldevex

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class DriverReview(
    val id: Int,
    val comment: String?,
    var rating: Float,
    @SerialName("created_at")
    @Contextual
    val createdAt: DateTime?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(comment)
        dest.writeFloat(rating)
        dest.writeSerializable(createdAt)
    }

    companion object CREATOR : Parcelable.Creator<DriverReview> {
        override fun createFromParcel(parcel: Parcel): DriverReview {
            val id = parcel.readInt()
            val comment = parcel.readString()
            val rating = parcel.readFloat()
            // Reads must follow the write order of id, comment, rating, then time, and the
            // nullable cast lets a missing creation time come back as null.
            val createdAt = parcel.readSerializable() as DateTime?
            return DriverReview(id, comment, rating, createdAt)
        }

        override fun newArray(size: Int) = arrayOfNulls<DriverReview>(size)
    }

}
