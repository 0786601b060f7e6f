/*
 * Encoder for QueryHolder8 values. Class initialization sets INSTANCE, then registers seven Event
 * class maps with consecutive tags 1 through 7, all at Level2.DEFAULT, via TaskDispatcher.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.encoding.Encoder;
import app.support.TaskDispatcher;

import java.io.IOException;

public final class RecordEncoder8 implements Encoder {

    public static final RecordEncoder8 INSTANCE;

    static {
        INSTANCE = new RecordEncoder8();

        // Tag numbers run without gaps and each is used once, so a new entry would take 8.
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(1, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(2, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(3, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(4, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(5, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(6, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(7, Level2.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any argument other than a QueryHolder8 throws ClassCastException at this cast, and the
        // second argument is never read.
        QueryHolder8 queryHolder8 = (QueryHolder8) obj;
        throw null;
    }
}
