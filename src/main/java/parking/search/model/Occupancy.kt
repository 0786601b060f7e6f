/*
 * Defines three occupancy levels, each pairing a string resource with a drawable, serialized under
 * the names High, Medium and Low and parceled by constant name.
 */
package parking.search.model

import com.soldevex.jp.R

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.searchparking.data.model.domain.Occupancy")
enum class Occupancy(
  val nameId: Int,
  val iconId: Int
) : Parcelable {

  @SerialName(value = "High")
  HIGH(R.string.common_occupancy_high, R.drawable.ic_occupancy_high),

  @SerialName(value = "Medium")
  MEDIUM(R.string.common_occupancy_medium, R.drawable.ic_occupancy_medium),

  @SerialName(value = "Low")
  LOW(R.string.common_occupancy_low, R.drawable.ic_occupancy_low);

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Writes the Kotlin constant name such as HIGH, not the serial name, since valueOf in CREATOR
    // matches constant names.
    dest.writeString(name)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<Occupancy> = object : Parcelable.Creator<Occupancy> {
      public override fun createFromParcel(parcel: Parcel): Occupancy {
        // A null string or an unknown name throws here rather than yielding a default.
        return valueOf(parcel.readString()!!)
      }

      public override fun newArray(size: Int): Array<Occupancy?> {
        return kotlin.arrayOfNulls(size)
      }
    }

  }


}
