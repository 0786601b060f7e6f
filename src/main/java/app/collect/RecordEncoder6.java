/*
 * Encoder for MetricsHolder values. Class initialization sets INSTANCE, then registers six Event
 * class maps with TaskDispatcher, tagged 1 through 6, each at Level2.DEFAULT.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.encoding.Encoder;
import app.support.TaskDispatcher;

import java.io.IOException;

public final class RecordEncoder6 implements Encoder {

    public static final RecordEncoder6 INSTANCE;

    static {
        INSTANCE = new RecordEncoder6();

        // Tags run 1 to 6 without gaps, so a seventh entry would take 7.
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(1, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(2, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(3, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(4, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(5, Level2.DEFAULT)));
        TaskDispatcher.addEmptyCallback(SharedHelpers.newClassMap(Event.class, new Tag(6, Level2.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any argument other than a MetricsHolder throws ClassCastException at this cast, and the
        // second argument is never read.
        MetricsHolder metricsHolder = (MetricsHolder) obj;
        throw null;
    }
}
