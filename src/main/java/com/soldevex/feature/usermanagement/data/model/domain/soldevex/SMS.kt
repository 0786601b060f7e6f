/*
 * Holds an optional phone number, decoded from JSON under "phone_number" and passed between
 * Android components as a Parcelable.
 */
package com.soldevex.feature.usermanagement.data.model.domain.soldevex

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SMS(

	@SerialName("phone_number")
	val phoneNumber: String?

) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Parcel.writeString stores null itself, so a null number comes back as null from
		// readString without a separate flag.
		dest.writeString(phoneNumber)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<SMS> {
			override fun createFromParcel(source: Parcel): SMS {
				return SMS(
					phoneNumber = source.readString()
				)
			}

			override fun newArray(size: Int): Array<SMS?> {
				return arrayOfNulls(size)
			}
		}
	}

}
