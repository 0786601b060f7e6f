/*
 * Shared Encoder whose encode method casts its value to HeaderBinding3. Class loading builds two
 * unmodifiable class maps that pair Event.class with Tags 1 and 2 at Level2.DEFAULT.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.common.MapCopies;
import app.encoding.Encoder;
import java.io.IOException;

public final class PairEncoder implements Encoder
{
   public static final PairEncoder INSTANCE = new PairEncoder();

   static
   {
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 1 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 2 , Level2.DEFAULT ) ) );
   }

   @Override
   public void encode(Object value, Object out) throws IOException
   {
      // A non-null value of another type throws ClassCastException at this cast.
      HeaderBinding3 model = (HeaderBinding3) value;
      throw null;
   }
}
