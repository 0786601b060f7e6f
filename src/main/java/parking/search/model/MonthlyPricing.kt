/*
 * Carries monthly pricing as pay periods plus an optional booking type and margin flag, for both
 * kotlinx serialization under the snake_case keys and Android Parcel transport. writeToParcel and
 * CREATOR must keep one order: list count, each PayPeriod, the string, then the Boolean.
 */
package parking.search.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.searchparking.data.model.domain.MonthlyPricing")
data class MonthlyPricing(
  @SerialName("pay_periods")
  val payPeriods: List<PayPeriod>,
  @SerialName("booking_type")
  val bookingType: String? = null,
  @SerialName("margin_included")
  val marginIncluded: Boolean? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(payPeriods.size)
    val iterator = payPeriods.iterator()
    while (iterator.hasNext()) {
      iterator.next().writeToParcel(dest, flags)
    }
    dest.writeString(bookingType)
    // Null writes a single 0; otherwise 1 then the value, so false writes 1,0.
    if (marginIncluded == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (marginIncluded) 1 else 0)
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<MonthlyPricing> = object : Parcelable.Creator<MonthlyPricing> {
      override fun createFromParcel(parcel: Parcel): MonthlyPricing {
        val readInt = parcel.readInt()
        val arrayList = ArrayList<PayPeriod>(readInt)
        for (i in 0 until readInt) {
          arrayList.add(PayPeriod.CREATOR.createFromParcel(parcel))
        }
        // Arguments run left to right, so the string is read before the marker, and the Boolean
        // value is read only after a nonzero marker.
        return MonthlyPricing(arrayList, parcel.readString(), if (parcel.readInt() == 0) null else (parcel.readInt() != 0))
      }

      override fun newArray(size: Int): Array<MonthlyPricing?> {
        return kotlin.arrayOfNulls(size)
      }
    }

  }


}
