/*
 * Describes a permit decoded from JSON, with listing ids under "listing_ids", and passes it
 * between Android components as a Parcelable. Its payment type is worked out from the title on
 * every read. writeToParcel and CREATOR share one hand-written format, so fields must be read back
 * in the order they were written.
 */
package com.soldevex.feature.usermanagement.data.model.domain.soldevex

import android.os.Parcel
import android.os.Parcelable
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.usermanagement.data.model.PaymentMethodDisplayable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
data class Permit(

	override val id: Int,

	val title: String?,

	@SerialName("listing_ids")
	val listingIds: List<Int?>?

) : PaymentMethodDisplayable, Parcelable {
	override val paymentType: PaymentType
		get() =
			if (title?.lowercase(Locale.UK)?.contains("multi-use") == true) {
				PaymentType.MULTI_USE
			} else {
				PaymentType.CORPORATE
			}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(
		dest: Parcel,
		flags: Int,
	) {
		dest.writeInt(id)
		dest.writeString(title)
		// A leading 0 marks a null value, 1 a present one.
		if (listingIds == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(listingIds.size)
			// Each element gets its own 0/1 flag so null entries survive, so [5, null] is written
			// as 1, 2, 1, 5, 0.
			for (t in listingIds) {
				if (t == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					dest.writeInt(t)
				}
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Permit> =
			object : Parcelable.Creator<Permit> {
				override fun createFromParcel(source: Parcel): Permit {
					return Permit(
						id = source.readInt(),
						title = source.readString(),
						listingIds =
							if (source.readInt() == 0) null else {
								// Mirrors the writes: the size, then for each element a flag and,
								// if it is set, a value.
								MutableList(source.readInt()) {
									if (source.readInt() == 0) null else source.readInt()
								}
							},
					)
				}

				override fun newArray(size: Int): Array<Permit?> {
					return arrayOfNulls(size)
				}
			}
	}
}
