/*
 * Shared Encoder whose encode method casts its value to HeaderBinding. Loading the class builds
 * five unmodifiable class maps through SharedHelpers.newClassMap, pairing Event.class with Tags 1
 * to 5 at Level2.DEFAULT.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.common.MapCopies;
import app.encoding.Encoder;
import java.io.IOException;

public final class FiveZipEncoder implements Encoder
{
   public static final FiveZipEncoder INSTANCE = new FiveZipEncoder();

   static
   {
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 1 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 2 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 3 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 4 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 5 , Level2.DEFAULT ) ) );
   }

   @Override
   public void encode(Object value, Object out) throws IOException
   {
      // A non-null value that is not a HeaderBinding throws ClassCastException at this cast.
      HeaderBinding model = (HeaderBinding) value;
      throw null;
   }
}
