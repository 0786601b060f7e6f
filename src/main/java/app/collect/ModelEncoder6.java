/*
 * Encoder for Record6 values, used through the shared INSTANCE. Loading the class makes seven
 * calls, each building an Event class map around one numbered Tag through
 * SharedHelpers.newClassMap and passing it to TaskDispatcher.wrapProperties.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.encoding.Encoder;
import app.support.TaskDispatcher;
import java.io.IOException;

public final class ModelEncoder6 implements Encoder {
    /**
     * Static initializers run in source order, so INSTANCE is constructed before the seven calls
     * in the static block run.
     */
    public static final ModelEncoder6 INSTANCE = new ModelEncoder6();

    // Field properties for tags 1 to 7; the results are not kept.
    static {
        TaskDispatcher.wrapProperties(SharedHelpers.newClassMap(Event.class, new Tag(1, Level2.DEFAULT)));
        TaskDispatcher.wrapProperties(SharedHelpers.newClassMap(Event.class, new Tag(2, Level2.DEFAULT)));
        TaskDispatcher.wrapProperties(SharedHelpers.newClassMap(Event.class, new Tag(3, Level2.DEFAULT)));
        TaskDispatcher.wrapProperties(SharedHelpers.newClassMap(Event.class, new Tag(4, Level2.DEFAULT)));
        TaskDispatcher.wrapProperties(SharedHelpers.newClassMap(Event.class, new Tag(5, Level2.DEFAULT)));
        TaskDispatcher.wrapProperties(SharedHelpers.newClassMap(Event.class, new Tag(6, Level2.DEFAULT)));
        TaskDispatcher.wrapProperties(SharedHelpers.newClassMap(Event.class, new Tag(7, Level2.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // encode requires a Record6; any other non-null value fails this cast with
        // ClassCastException.
        Record6 record = (Record6) value;
        throw null;
    }
}
