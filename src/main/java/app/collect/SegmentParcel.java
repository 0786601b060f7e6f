/*
 * Immutable Parcelable that holds an array of MarkerParcel steps, two Locations, two strings, a
 * float weight and an enabled flag. The writeToParcel method writes these as numbered fields 2
 * through 8 between ParcelWriter.beginHeader and endHeader. A SegmentParcelCreator serves as
 * CREATOR, and ItineraryParcel stores arrays of this type.
 */
package app.collect;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class SegmentParcel extends ParcelBase
{
   public static final Parcelable.Creator<SegmentParcel> CREATOR = new SegmentParcelCreator();

   public final MarkerParcel[] steps;

   public final Location from;

   public final Location to;

   public final String name;

   public final float weight;

   public final String title;

   public final boolean enabled;

   public SegmentParcel( MarkerParcel[] steps , Location from , Location to , String name , float weight , String title , boolean enabled ) {
      this.steps = steps;
      this.from = from;
      this.to = to;
      this.name = name;
      this.weight = weight;
      this.title = title;
      this.enabled = enabled;
   }

   @Override // android.os.Parcelable
   public void writeToParcel( Parcel dest , int flags ) {
      // The returned position goes to endHeader at the end, so every field write must stay between
      // the two calls.
      int dataPosition = ParcelWriter.beginHeader( 20293 , dest );
      ParcelWriter.writeArray( dest , 2 , steps , flags );
      ParcelWriter.writeParcelable( dest , 3 , from , flags );
      ParcelWriter.writeParcelable( dest , 4 , to , flags );
      ParcelWriter.writeString( dest , 5 , name );
      // Fixed-width fields get an explicit header with size 4 before their raw 4-byte value.
      ParcelWriter.writeFieldHeader( dest , 6 , 4 );
      dest.writeFloat( weight );
      ParcelWriter.writeString( dest , 7 , title );
      ParcelWriter.writeFieldHeader( dest , 8 , 4 );
      // The flag is written as the int 1 for true or 0 for false under field 8.
      dest.writeInt( enabled ? 1 : 0 );
      ParcelWriter.endHeader( dataPosition , dest );
   }
}
