/*
 * Encoder for RuleHolder8 values, reached through INSTANCE. Its class initializer first creates
 * INSTANCE, then registers twelve Event class maps with TaskDispatcher. They are tagged 1 through
 * 12 in order, every one at Level2.DEFAULT.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.encoding.Encoder;
import app.support.TaskDispatcher;

import java.io.IOException;

public final class RecordEncoder12 implements Encoder {

    public static final RecordEncoder12 INSTANCE;

    static {
        // Assigned before the registrations, so INSTANCE is already set while they run.
        INSTANCE = new RecordEncoder12();

        // Each call builds a fresh Tag. Numbers rise by one from 1, so a thirteenth entry would
        // take 13.
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(1, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(2, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(3, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(4, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(5, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(6, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(7, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(8, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(9, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(10, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(11, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(12, Level2.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any argument that is not a RuleHolder8 throws ClassCastException at this cast, and the
        // second argument is never read.
        RuleHolder8 ruleHolder8 = (RuleHolder8) obj;
        throw null;
    }
}
