/*
 * Holds one review (id, comment, rating, optional driver, reviewer, date and source) that can be
 * serialized with kotlinx.serialization or passed through an Android Parcel. writeToParcel and
 * CREATOR must handle the fields in the same order. Each nullable nested object has a presence int
 * in front of it, so the reader knows whether to call that type's CREATOR.
 */
package app.listing.model

import android.os.Parcel
import android.os.Parcelable
import payment.Driver
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.Review")
data class Review(
    val id: Int,
    val comment: String?,
    val rating: Float,
    val driver: Driver?,
    val reviewer: Sender?,
    @Contextual val date: DateTime?,
    val source: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(comment)
        writeFloat(rating)
        // Nullable parcelables are preceded by a presence flag (0 = null, 1 = present)
        if (driver == null) {
            writeInt(0)
        } else {
            writeInt(1)
            driver.writeToParcel(this, flags)
        }
        if (reviewer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            reviewer.writeToParcel(this, flags)
        }
        // The date goes through Java serialization, so a null date is written as null and read
        // back as null; createFromParcel then casts the result back to DateTime?.
        writeSerializable(date)
        writeString(source)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Review> = object : Parcelable.Creator<Review> {
            // Reads in exactly the write order: id, comment, rating, driver flag and body,
            // reviewer flag and body, date, source. A flag of 0 gives null, and any other value
            // reads the nested object.
            override fun createFromParcel(parcel: Parcel): Review = with(parcel) {
                Review(
                    id = readInt(),
                    comment = readString(),
                    rating = readFloat(),
                    driver = if (readInt() == 0) null else Driver.CREATOR.createFromParcel(this),
                    reviewer = if (readInt() != 0) Sender.CREATOR.createFromParcel(this) else null,
                    date = readSerializable() as DateTime?,
                    source = readString(),
                )
            }

            override fun newArray(size: Int): Array<Review?> = arrayOfNulls(size)
        }
    }
}
