/*
 * Immutable Parcelable that holds an array of SegmentParcel entries, three Locations, two strings,
 * a float, a count, a flag and a start/end index pair. The writeToParcel method writes these
 * values as numbered fields 2 through 12. The writes sit between ParcelWriter.beginHeader and
 * ParcelWriter.endHeader. CREATOR, a PickerChipsModel, is the object Android uses to rebuild
 * instances from a Parcel.
 */
package app.collect;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class ItineraryParcel extends ParcelBase
{
   /**
    * Android finds this public static CREATOR field by name when it rebuilds an ItineraryParcel
    * from a Parcel.
    */
   public static final Parcelable.Creator<ItineraryParcel> CREATOR = new PickerChipsModel();

   public final SegmentParcel[] segments;

   public final Location origin;

   public final Location destination;

   public final Location transfer;

   public final String label;

   public final float distance;

   public final String note;

   public final int count;

   public final boolean flagged;

   public final int startIndex;

   public final int endIndex;

   public ItineraryParcel( SegmentParcel[] segments , Location origin , Location destination , Location transfer , String label , float distance , String note , int count , boolean flagged , int startIndex , int endIndex ) {
      this.segments = segments;
      this.origin = origin;
      this.destination = destination;
      this.transfer = transfer;
      this.label = label;
      this.distance = distance;
      this.note = note;
      this.count = count;
      this.flagged = flagged;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
   }

   @Override // android.os.Parcelable
   public void writeToParcel( Parcel dest , int flags ) {
      // The position returned here is passed to endHeader at the end, so every field write must
      // stay between these two calls.
      int dataPosition = ParcelWriter.beginHeader( 20293 , dest );
      ParcelWriter.writeArray( dest , 2 , segments , flags );
      ParcelWriter.writeParcelable( dest , 3 , origin , flags );
      ParcelWriter.writeParcelable( dest , 4 , destination , flags );
      ParcelWriter.writeParcelable( dest , 5 , transfer , flags );
      ParcelWriter.writeString( dest , 6 , label );
      // Each fixed-width field gets an explicit header with size 4 followed by its raw value. The
      // float and int values are each written as 4 bytes.
      ParcelWriter.writeFieldHeader( dest , 7 , 4 );
      dest.writeFloat( distance );
      ParcelWriter.writeString( dest , 8 , note );
      ParcelWriter.writeFieldHeader( dest , 9 , 4 );
      dest.writeInt( count );
      ParcelWriter.writeFieldHeader( dest , 10 , 4 );
      // The boolean is written as the int 1 for true or 0 for false under field 10.
      dest.writeInt( flagged ? 1 : 0 );
      ParcelWriter.writeFieldHeader( dest , 11 , 4 );
      dest.writeInt( startIndex );
      ParcelWriter.writeFieldHeader( dest , 12 , 4 );
      dest.writeInt( endIndex );
      ParcelWriter.endHeader( dataPosition , dest );
   }
}
