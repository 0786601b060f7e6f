/*
 * Lists the kinds of parking search result and gives each constant Parcelable support and mappings
 * to and from lowercase wire strings. Parceling writes and reads the constant's name, so the two
 * sides must agree on names.
 */
package parking.search.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("EnumEntryName")
@Serializable
@SerialName("com.soldevex.feature.searchparking.data.model.domain.ParkingSearchResultType")
enum class ParkingSearchResultType : Parcelable {
	SOLDEVEX,
	SOLDEVEX_AND_RIDE,
	SOLDEVEX_EV,
	DRIVEUP_OFFSTREET,
	DRIVEUP_ONSTREET,
	UNKNOWN,
	;

	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
	}

	companion object : Parcelable.Creator<ParkingSearchResultType> {
		@JvmField
		val CREATOR: Parcelable.Creator<ParkingSearchResultType> = this

		override fun createFromParcel(parcel: Parcel): ParkingSearchResultType {
			// valueOf throws on a name that matches no constant, and the non-null assertion throws
			// if the string read is null.
			return ParkingSearchResultType.valueOf(parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<ParkingSearchResultType?> {
			return Array(size) { null }
		}

		/**
		 * UNKNOWN falls to the else branch and gives "unknown", which fromValue maps back to
		 * UNKNOWN.
		 */
		fun fromEnum(value: ParkingSearchResultType) = when (value) {
			SOLDEVEX -> "soldevex"
			SOLDEVEX_AND_RIDE -> "soldevex_and_ride"
			SOLDEVEX_EV -> "soldevex_ev"
			DRIVEUP_OFFSTREET -> "driveup"
			DRIVEUP_ONSTREET -> "driveup-onstreet"
			else -> "unknown"
		}

		/**
		 * Matching ignores case, so "DRIVEUP" yields DRIVEUP_OFFSTREET, while null or any unlisted
		 * string yields UNKNOWN.
		 */
		fun fromValue(rawValue: String?) =
			when (rawValue?.lowercase()) {
				"soldevex" -> SOLDEVEX
				"soldevex_and_ride" -> SOLDEVEX_AND_RIDE
				"soldevex_ev" -> SOLDEVEX_EV
				"driveup" -> DRIVEUP_OFFSTREET
				"driveup-onstreet" -> DRIVEUP_ONSTREET
				else -> UNKNOWN
			}
	}
}
