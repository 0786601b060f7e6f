/*
 * Encoder for EmptyStub9 values. Class initialization sets INSTANCE, then registers three Event
 * class maps tagged 1 to 3 at Level2.DEFAULT through TaskDispatcher.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.encoding.Encoder;
import app.support.TaskDispatcher;

import java.io.IOException;

public final class RecordEncoder9 implements Encoder {

    public static final RecordEncoder9 INSTANCE;

    static {
        INSTANCE = new RecordEncoder9();

        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(1, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(2, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(3, Level2.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any argument other than an EmptyStub9 throws ClassCastException at this cast.
        EmptyStub9 emptyStub9 = (EmptyStub9) obj;
        throw null;
    }
}
