/*
 * Encoder for SampleHolder6 values. Class initialization sets INSTANCE, then registers one Event
 * class map with tag 1 at Level2.DEFAULT.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.encoding.Encoder;
import app.support.TaskDispatcher;

import java.io.IOException;

public final class RecordEncoder11 implements Encoder {

    public static final RecordEncoder11 INSTANCE;

    static {
        INSTANCE = new RecordEncoder11();

        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(1, Level2.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Non-SampleHolder6 arguments throw ClassCastException here.
        SampleHolder6 sampleHolder6 = (SampleHolder6) obj;
        throw null;
    }
}
