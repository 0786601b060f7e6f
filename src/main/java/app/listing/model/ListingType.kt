/*
 * Enumerates listing kinds, with UNKNOWN as the fallback. fromValue maps loose raw strings onto
 * constants, while parcelling stores the constant's name and restores it with valueOf.
 */
package app.listing.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.ListingType")
enum class ListingType : Parcelable {
  SOLDEVEX,
  ONSTREET,
  OFFSTREET,
  DRIVEUP_ONSTREET,
  DRIVEUP_OFFSTREET,
  SOLDEVEX_AND_RIDE,
  SOLDEVEX_EV,
  UNKNOWN;

  override fun describeContents(): Int = 0

  /**
   * Storing the name rather than the ordinal lets constants be reordered, but renaming one makes
   * parcels holding the old name unreadable.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
  }

  /**
   * Underscores survive normalisation, so "Drive-Up" becomes "driveup" and maps to
   * DRIVEUP_OFFSTREET, while "driveup_onstreet" and "driveuponstreet" both reach DRIVEUP_ONSTREET.
   */
  companion object {
    // Dashes are stripped and case is ignored; anything unrecognised becomes UNKNOWN.
    @JvmStatic
    fun fromValue(rawValue: String?): ListingType =
        when (rawValue?.replace("-", "")?.lowercase()) {
          "soldevex" -> SOLDEVEX
          "onstreet" -> ONSTREET
          "offstreet" -> OFFSTREET
          "driveuponstreet" -> DRIVEUP_ONSTREET
          "driveupoffstreet" -> DRIVEUP_OFFSTREET
          "driveup_onstreet" -> DRIVEUP_ONSTREET
          "driveup_offstreet" -> DRIVEUP_OFFSTREET
          "driveup" -> DRIVEUP_OFFSTREET
          "soldevex_and_ride" -> SOLDEVEX_AND_RIDE
          "soldevex_ev" -> SOLDEVEX_EV
          "auxiliaryonstreet" -> ONSTREET
          "auxiliaryoffstreet" -> OFFSTREET
          else -> UNKNOWN
        }

    @JvmField
    val CREATOR: Parcelable.Creator<ListingType> =
        object : Parcelable.Creator<ListingType> {
          // valueOf throws IllegalArgumentException for a name that matches no constant, and a
          // null string fails the !! check.
          override fun createFromParcel(parcel: Parcel): ListingType =
              ListingType.valueOf(parcel.readString()!!)

          override fun newArray(size: Int): Array<ListingType?> = arrayOfNulls(size)
        }
  }
}
