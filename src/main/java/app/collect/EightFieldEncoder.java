/*
 * Provides one shared Encoder for EightFieldValue objects. The static initializer runs once, when
 * the class loads, and builds eight class maps through SharedHelpers.newClassMap. Each map pairs
 * Event.class with a Tag numbered 1 to 8 at Level2.DEFAULT and is wrapped by
 * MapCopies.unmodifiableCopy. The encode method casts the incoming value to EightFieldValue.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.common.MapCopies;
import app.encoding.Encoder;
import java.io.IOException;

public final class EightFieldEncoder implements Encoder
{
   /**
    * The class is final and has no instance fields, so this one instance serves every caller.
    */
   public static final EightFieldEncoder INSTANCE = new EightFieldEncoder();

   static
   {
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 1 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 2 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 3 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 4 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 5 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 6 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 7 , Level2.DEFAULT ) ) );
      MapCopies.unmodifiableCopy( SharedHelpers.newClassMap( Event.class, new Tag( 8 , Level2.DEFAULT ) ) );
   }

   @Override
   public void encode(Object value, Object out) throws IOException
   {
      // A non-null value of another type throws ClassCastException, while null passes the cast.
      EightFieldValue model = (EightFieldValue) value;
      throw null;
   }
}
