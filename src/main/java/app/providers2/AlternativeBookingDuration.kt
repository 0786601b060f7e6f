/*
 * Carries a list of DailyDealBookingDuration items that is kotlinx-serializable and can cross an
 * Android Parcel. writeToParcel writes the item count, then each item in order; ParcelCreator
 * reads the count and rebuilds that many items through DailyDealBookingDuration.CREATOR, so both
 * sides must keep this layout.
 */
package app.providers2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AlternativeBookingDuration(val data: List<DailyDealBookingDuration>) : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(data.size)
      for (item in data) {
         item.writeToParcel(dest, flags)
      }
   }

   class ParcelCreator : Parcelable.Creator<AlternativeBookingDuration> {
      override fun createFromParcel(parcel: Parcel): AlternativeBookingDuration {
         val size: Int = parcel.readInt()
         val list = ArrayList<DailyDealBookingDuration>(size)
         var index = 0
         while (index != size) {
            list.add(DailyDealBookingDuration.CREATOR.createFromParcel(parcel))
            index++
         }

         return AlternativeBookingDuration(list)
      }

      override fun newArray(size: Int): Array<AlternativeBookingDuration?> {
         return arrayOfNulls(size)
      }
   }

   companion object {
      /**
       * JvmField makes CREATOR a static field, as Android's Parcelable lookup expects.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<AlternativeBookingDuration> = ParcelCreator()
   }
}
