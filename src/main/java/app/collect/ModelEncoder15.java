/*
 * Encoder for Record15 values, used through the shared INSTANCE. Loading the class builds two
 * Event class maps, one per numbered Tag, and passes each to TaskDispatcher.wrapProperties.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.encoding.Encoder;
import app.support.TaskDispatcher;
import java.io.IOException;

public final class ModelEncoder15 implements Encoder {
    public static final ModelEncoder15 INSTANCE = new ModelEncoder15();

    // Field properties for tags 1 to 2; the results are not kept.
    static {
        TaskDispatcher.wrapProperties(SharedHelpers.newClassMap(Event.class, new Tag(1, Level2.DEFAULT)));
        TaskDispatcher.wrapProperties(SharedHelpers.newClassMap(Event.class, new Tag(2, Level2.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // encode requires a Record15; other non-null values fail this cast.
        Record15 record = (Record15) value;
        throw null;
    }
}
