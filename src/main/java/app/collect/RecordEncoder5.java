/*
 * Encoder for Creative2 values. Class initialization sets INSTANCE, then registers five Event
 * class maps with TaskDispatcher, tagged 1 through 5, each at Level2.DEFAULT.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.encoding.Encoder;
import app.support.TaskDispatcher;

import java.io.IOException;

public final class RecordEncoder5 implements Encoder {

    public static final RecordEncoder5 INSTANCE;

    static {
        INSTANCE = new RecordEncoder5();

        // Tags run 1 to 5 without gaps, so a new entry would take 6.
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(1, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(2, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(3, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(4, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(5, Level2.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Non-Creative2 arguments throw ClassCastException at this cast.
        Creative2 creative2 = (Creative2) obj;
        throw null;
    }
}
