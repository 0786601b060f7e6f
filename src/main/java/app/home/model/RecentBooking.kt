/*
 * Summarises a past booking and makes it Parcelable by hand. writeToParcel and createFromParcel
 * must handle the fields in the same order (id, title, date, image URL, drive-up flag), because a
 * Parcel is read back in sequence with no field names.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class RecentBooking(
  val id: Int,
  val title: String,
  val lastBookedDate: DateTime,
  val listingImageUrl: String?,
  val isDriveUp: Boolean,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    parcel.writeInt(id)
    parcel.writeString(title)
    // DateTime goes through Java serialization, so the reader must cast it back.
    parcel.writeSerializable(lastBookedDate)
    parcel.writeString(listingImageUrl)
    // The flag is stored as 1 or 0, and the reader treats any nonzero value as true.
    parcel.writeInt(if (isDriveUp) 1 else 0)
  }

  /**
   * The companion is named CREATOR so that Android finds it as the class's static CREATOR field.
   */
  companion object CREATOR : Parcelable.Creator<RecentBooking> {
    override fun createFromParcel(parcel: Parcel): RecentBooking =
      RecentBooking(
        id = parcel.readInt(),
        title = parcel.readString()!!,
        lastBookedDate = parcel.readSerializable() as DateTime,
        listingImageUrl = parcel.readString(),
        isDriveUp = parcel.readInt() != 0,
      )

    override fun newArray(size: Int): Array<RecentBooking?> = arrayOfNulls(size)
  }
}
