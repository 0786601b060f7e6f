/*
 * Holds a listing's review summary: a count, an average rating and an optional latest review,
 * serialized by kotlinx.serialization and parcelled by hand. writeToParcel and CREATOR must handle
 * the fields in the same order: count, rating, a presence flag, then the review.
 */
package app.listing.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.Feedback")
data class Feedback(
    val count: Int,
    @SerialName("average_rating") val averageRating: Float,
    @SerialName("latest_review") val latestReview: Review?,
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(count)
    dest.writeFloat(averageRating)
    // The 0/1 flag tells createFromParcel whether review data follows; a null review writes only
    // the flag.
    if (latestReview == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      latestReview.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Feedback> =
        object : Parcelable.Creator<Feedback> {
          override fun createFromParcel(parcel: Parcel): Feedback {
            return Feedback(
                count = parcel.readInt(),
                averageRating = parcel.readFloat(),
                latestReview =
                    if (parcel.readInt() == 0) null else Review.CREATOR.createFromParcel(parcel))
          }

          override fun newArray(size: Int): Array<Feedback?> = arrayOfNulls(size)
        }
  }
}
