/*
 * Carries a listing's checkout form state between Android components as a Parcelable: listing
 * identifiers and address, an optional start and end time, a vehicle, walking time and flow flags.
 * writeToParcel writes the fields in one fixed order, and the nested creator reads them back in
 * that same order, so adding, removing or reordering a field means changing both methods together.
 * Booleans travel as 1 or 0 ints, nullable numbers as an int presence flag before the value, and
 * DateTime values through Java serialization.
 */
package app.checkout5

import android.os.Parcel
import android.os.Parcelable
import app.account.BaseVehicle
import org.joda.time.DateTime

public data class PoaCheckoutFormModel(
   public final val listingId: Int,
   public final val listingDisplayId: String,
   public final val listingAddress: String? = null,
   public final val listingCountryCode: String? = null,
   public final val startDateTime: DateTime? = null,
   public final val endDateTime: DateTime? = null,
   public final val hasSelectedMoreThanMaxItem: Boolean = false,
   public final val walkingTime: Double? = null,
   public final val searchId: String? = null,
   public final val vehicle: BaseVehicle? = null,
   public final val isFromNewDriveUpFlow: Boolean = false,
   public final val minDuration: Int? = null
) : Parcelable {

   /**
    * Zero because no file descriptors are written into the parcel.
    */
   public override fun describeContents(): Int {
      return 0;
   }

   public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(this.listingId);
      dest.writeString(this.listingDisplayId);
      dest.writeString(this.listingAddress);
      dest.writeString(this.listingCountryCode);
      dest.writeSerializable(this.startDateTime);
      dest.writeSerializable(this.endDateTime);
      // Written as 1 or 0; the reader treats any nonzero int as true.
      dest.writeInt(if (this.hasSelectedMoreThanMaxItem) 1 else 0);
      // Nullable values are written as a presence flag followed by the value
      if (this.walkingTime == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(this.walkingTime);
      }

      dest.writeString(this.searchId);
      // A null vehicle is allowed here and comes back as null.
      dest.writeParcelable(this.vehicle, flags);
      dest.writeInt(if (this.isFromNewDriveUpFlow) 1 else 0);
      if (this.minDuration == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeInt(this.minDuration);
      }
   }

   public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<PoaCheckoutFormModel> = PoaCheckoutFormModelCreator()
   }

   public class PoaCheckoutFormModelCreator : Parcelable.Creator<PoaCheckoutFormModel> {
      override fun createFromParcel(parcel: Parcel): PoaCheckoutFormModel {
         val listingId: Int = parcel.readInt();
         // The assertion holds for parcels from writeToParcel, which always writes the non-null
         // listingDisplayId; a null string here throws.
         val listingDisplayId: String = parcel.readString()!!;
         val listingAddress: String? = parcel.readString();
         val listingCountryCode: String? = parcel.readString();
         val startDateTime: DateTime? = parcel.readSerializable() as DateTime?;
         val endDateTime: DateTime? = parcel.readSerializable() as DateTime?;
         val hasSelectedMoreThanMaxItem: Boolean = parcel.readInt() != 0;

         val walkingTime: Double?;
         // For walkingTime 4.5 the parcel holds 1 then 4.5; for null it holds only 0, so no double
         // is read and the next read is searchId.
         if (parcel.readInt() == 0) {
            walkingTime = null;
         } else {
            walkingTime = parcel.readDouble();
         }

         val searchId: String? = parcel.readString();
         // The class loader is needed to find the BaseVehicle class when the parcel is read in
         // another component.
         val vehicle: BaseVehicle? = parcel.readParcelable<BaseVehicle>(PoaCheckoutFormModel::class.java.classLoader);
         val isFromNewDriveUpFlow: Boolean = parcel.readInt() != 0;

         val minDuration: Int?;
         if (parcel.readInt() == 0) {
            minDuration = null;
         } else {
            minDuration = parcel.readInt();
         }

         return PoaCheckoutFormModel(
            listingId, listingDisplayId, listingAddress, listingCountryCode, startDateTime, endDateTime,
            hasSelectedMoreThanMaxItem, walkingTime, searchId, vehicle, isFromNewDriveUpFlow, minDuration
         );
      }

      /**
       * Used by the platform when unparceling arrays; the slots start as null.
       */
      public override fun newArray(size: Int): Array<PoaCheckoutFormModel?> {
         return arrayOfNulls(size);
      }
   }
}
