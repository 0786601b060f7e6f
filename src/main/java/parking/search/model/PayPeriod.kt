/*
 * Holds a months value with its price and a discount percentage, which defaults to 0 when
 * discount_percent is absent from serialized input.
 */
package parking.search.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import payment.LegacyPrice

@Serializable
data class PayPeriod(
	val months: Int,
	val price: LegacyPrice,
	@SerialName("discount_percent") val discountPercent: Int = 0,
	) : Parcelable {
	companion object : Parcelable.Creator<PayPeriod> {
		@JvmField
		val CREATOR: Parcelable.Creator<PayPeriod> = this

		/**
		 * Fields are read in the same order writeToParcel writes them (months, price, then
		 * discount), so the two methods must change together.
		 */
		override fun createFromParcel(parcel: Parcel) = PayPeriod(parcel.readInt(),
			LegacyPrice.CREATOR.createFromParcel(parcel), parcel.readInt())
		override fun newArray(size: Int) = arrayOfNulls<PayPeriod>(size)
	}
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(months)
		// The price is written inline, which is why createFromParcel reads it through
		// LegacyPrice.CREATOR.
		price.writeToParcel(dest, flags)
		dest.writeInt(discountPercent)
	}
}
