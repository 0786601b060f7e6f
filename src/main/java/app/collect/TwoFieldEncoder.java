/*
 * Shared Encoder whose encode method casts its value to LinkValue. Class loading builds two
 * unmodifiable class maps that pair Event.class with Tags 1 and 2 at Level2.DEFAULT.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.common.MapCopies;
import app.encoding.Encoder;
import java.io.IOException;

public final class TwoFieldEncoder implements Encoder
{
   public static final TwoFieldEncoder INSTANCE = new TwoFieldEncoder();

   static
   {
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 1 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 2 , Level2.DEFAULT ) ) );
   }

   @Override
   public void encode(Object value, Object out) throws IOException
   {
      // A non-null value of another type throws ClassCastException here.
      LinkValue model = (LinkValue) value;
      throw null;
   }
}
