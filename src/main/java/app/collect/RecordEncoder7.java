/*
 * Encoder for HeaderHolder6 values. Class initialization sets INSTANCE, then registers four Event
 * class maps tagged 1 through 4, each at Level2.DEFAULT, via TaskDispatcher.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.encoding.Encoder;
import app.support.TaskDispatcher;

import java.io.IOException;

public final class RecordEncoder7 implements Encoder {

    public static final RecordEncoder7 INSTANCE;

    static {
        INSTANCE = new RecordEncoder7();

        // Tags 1 to 4 run without gaps, so a fifth entry would take 5.
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(1, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(2, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(3, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(4, Level2.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Non-HeaderHolder6 arguments throw ClassCastException at this cast.
        HeaderHolder6 headerHolder6 = (HeaderHolder6) obj;
        throw null;
    }
}
