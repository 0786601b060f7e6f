/*
 * Holds a rating and a count of reviews, serializable and passable through an Android Parcel.
 */
package parking.search.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ReviewOverview(
	val rating: Double,
	val count: Int,
) : Parcelable {
	override fun describeContents(): Int = 0

	/**
	 * Rating goes first and count second, the order createFromParcel reads them back in.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeDouble(rating)
		dest.writeInt(count)
	}

	companion object : Parcelable.Creator<ReviewOverview> {
		@JvmField
		val CREATOR: Parcelable.Creator<ReviewOverview> = this

		override fun createFromParcel(parcel: Parcel) = ReviewOverview(
			parcel.readDouble(), parcel.readInt()
		)

		override fun newArray(size: Int): Array<ReviewOverview?> {
			return Array(size) { null }
		}
	}

}
