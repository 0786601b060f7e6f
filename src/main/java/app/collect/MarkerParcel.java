/*
 * Parcelable with no fields. Its writeToParcel opens the ParcelWriter header and closes it right
 * away, so each instance is written as an empty object. CREATOR, a ParcelCreatorOne, rebuilds
 * instances.
 */
package app.collect;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class MarkerParcel extends ParcelBase
{
   public static final Parcelable.Creator<MarkerParcel> CREATOR = new ParcelCreatorOne();

   @Override // app.parcel.ParcelBase, android.os.Parcelable
   public void writeToParcel( Parcel dest , int flags ) {
      ParcelWriter.endHeader( ParcelWriter.beginHeader( 20293 , dest ) , dest );
   }
}
