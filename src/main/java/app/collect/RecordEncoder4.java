/*
 * Encoder for PayloadHolder8 values. Class initialization sets INSTANCE, then registers three
 * Event class maps tagged 1 to 3 at Level2.DEFAULT through TaskDispatcher.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.encoding.Encoder;
import app.support.TaskDispatcher;

import java.io.IOException;

public final class RecordEncoder4 implements Encoder {

    public static final RecordEncoder4 INSTANCE;

    static {
        INSTANCE = new RecordEncoder4();

        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(1, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(2, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(3, Level2.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any argument other than a PayloadHolder8 throws ClassCastException at this cast.
        PayloadHolder8 payloadHolder8 = (PayloadHolder8) obj;
        throw null;
    }
}
