/*
 * Shared Encoder for FiveFieldValue objects. When the class loads, the static initializer builds
 * five class maps that pair Event.class with Tags 1 to 5 at Level2.DEFAULT and wraps each in an
 * unmodifiable copy. The encode method casts its argument to FiveFieldValue.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.common.MapCopies;
import app.encoding.Encoder;
import java.io.IOException;

public final class FiveFieldEncoder implements Encoder
{
   public static final FiveFieldEncoder INSTANCE = new FiveFieldEncoder();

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
      // A non-null value that is not a FiveFieldValue throws ClassCastException here.
      FiveFieldValue model = (FiveFieldValue) value;
      throw null;
   }
}
