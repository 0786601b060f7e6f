/*
 * Shared Encoder whose encode method casts its value to KeyStubB. Loading the class builds three
 * unmodifiable class maps that pair Event.class with Tags 1 to 3 at Level2.DEFAULT.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.common.MapCopies;
import app.encoding.Encoder;
import java.io.IOException;

public final class TripleProbeEncoder implements Encoder
{
   public static final TripleProbeEncoder INSTANCE = new TripleProbeEncoder();

   static
   {
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 1 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 2 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 3 , Level2.DEFAULT ) ) );
   }

   @Override
   public void encode(Object value, Object out) throws IOException
   {
      // A non-null value that is not a KeyStubB throws ClassCastException.
      KeyStubB model = (KeyStubB) value;
      throw null;
   }
}
