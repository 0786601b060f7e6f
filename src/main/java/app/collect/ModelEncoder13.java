/*
 * Encoder for Record13 values, used through the shared INSTANCE; loading the class passes one
 * Event class map to TaskDispatcher.wrapProperties.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.encoding.Encoder;
import app.support.TaskDispatcher;
import java.io.IOException;

public final class ModelEncoder13 implements Encoder {
    public static final ModelEncoder13 INSTANCE = new ModelEncoder13();

    // Field properties for tag 1; the result is not kept.
    static {
        TaskDispatcher.wrapProperties(SharedHelpers.newClassMap(Event.class, new Tag(1, Level2.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // encode requires a Record13; other non-null values fail this cast.
        Record13 record = (Record13) value;
        throw null;
    }
}
