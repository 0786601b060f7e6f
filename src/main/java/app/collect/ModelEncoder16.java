/*
 * Encoder for Record16 values, used through the shared INSTANCE. Loading the class makes four
 * calls, each building an Event class map around one numbered Tag through
 * SharedHelpers.newClassMap and passing it to TaskDispatcher.wrapProperties.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.encoding.Encoder;
import app.support.TaskDispatcher;
import java.io.IOException;

public final class ModelEncoder16 implements Encoder {
    public static final ModelEncoder16 INSTANCE = new ModelEncoder16();

    // Field properties for tags 1 to 4; the results are not kept.
    static {
        TaskDispatcher.wrapProperties(SharedHelpers.newClassMap(Event.class, new Tag(1, Level2.DEFAULT)));
        TaskDispatcher.wrapProperties(SharedHelpers.newClassMap(Event.class, new Tag(2, Level2.DEFAULT)));
        TaskDispatcher.wrapProperties(SharedHelpers.newClassMap(Event.class, new Tag(3, Level2.DEFAULT)));
        TaskDispatcher.wrapProperties(SharedHelpers.newClassMap(Event.class, new Tag(4, Level2.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // encode requires a Record16; any other non-null value fails this cast with
        // ClassCastException.
        Record16 record = (Record16) value;
        throw null;
    }
}
