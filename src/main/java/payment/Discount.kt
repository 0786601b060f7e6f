/*
 * Carries a discount's amount and its prices before and after, decodable from JSON and passable
 * through Android Parcels as three LegacyPrice values in field order.
 */
package payment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.Discount")
data class Discount(
  @SerialName("discount_amount") val discountAmount: LegacyPrice,
  @SerialName("price_before_discount") val priceBeforeDiscount: LegacyPrice,
  @SerialName("price_after_discount") val priceAfterDiscount: LegacyPrice
) : Parcelable {

  override fun describeContents() = 0

  /**
   * The write order (amount, before, after) must match the read order in createFromParcel, since a
   * Parcel holds no field names.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    discountAmount.writeToParcel(dest, flags)
    priceBeforeDiscount.writeToParcel(dest, flags)
    priceAfterDiscount.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Discount> {
      // Each call reads the next LegacyPrice, so argument order maps straight onto field order.
      override fun createFromParcel(parcel: Parcel) = Discount(
          LegacyPrice.CREATOR.createFromParcel(parcel),
          LegacyPrice.CREATOR.createFromParcel(parcel),
          LegacyPrice.CREATOR.createFromParcel(parcel)
      )
      override fun newArray(size: Int) = arrayOfNulls<Discount>(size)
    }
  }
}
