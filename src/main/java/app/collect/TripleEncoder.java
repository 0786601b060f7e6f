/*
 * Shared Encoder for TripleValue objects. Class loading builds three unmodifiable class maps that
 * pair Event.class with Tags 1 to 3 at Level2.DEFAULT. The encode method casts its argument to
 * TripleValue.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.common.MapCopies;
import app.encoding.Encoder;
import java.io.IOException;

public final class TripleEncoder implements Encoder
{
   public static final TripleEncoder INSTANCE = new TripleEncoder();

   static
   {
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 1 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 2 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 3 , Level2.DEFAULT ) ) );
   }

   @Override
   public void encode(Object value, Object out) throws IOException
   {
      // A non-null value of another type throws ClassCastException here.
      TripleValue model = (TripleValue) value;
      throw null;
   }
}
