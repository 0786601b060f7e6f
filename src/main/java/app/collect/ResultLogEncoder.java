/*
 * Encodes a ResultEvent into a DataWriter as three fields: its key, event count and duration
 * statistics. Each field is written under a FieldDescriptor named for it, whose properties wrap an
 * Event class map tagged 1, 2 or 3. The descriptors are built once at class load and shared by
 * every call through the single INSTANCE.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.common.ParcelWriter;
import app.encoding.DataWriter;
import app.encoding.Encoder;
import app.encoding.FieldDescriptor;
import java.io.IOException;

public final class ResultLogEncoder implements Encoder {
    public static final ResultLogEncoder INSTANCE = new ResultLogEncoder();
    public static final FieldDescriptor LOG_EVENT_KEY_DESCRIPTOR = new FieldDescriptor("logEventKey", ParcelWriter.asProperties(SharedHelpers.newClassMap(Event.class, new Tag(1, Level2.DEFAULT))));
    public static final FieldDescriptor EVENT_COUNT_KEY_DESCRIPTOR = new FieldDescriptor("eventCount", ParcelWriter.asProperties(SharedHelpers.newClassMap(Event.class, new Tag(2, Level2.DEFAULT))));
    public static final FieldDescriptor DURATION_STATS_KEY_DESCRIPTOR = new FieldDescriptor("inferenceDurationStats", ParcelWriter.asProperties(SharedHelpers.newClassMap(Event.class, new Tag(3, Level2.DEFAULT))));

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ResultEvent event = (ResultEvent) value;
        // value must be a ResultEvent and context a DataWriter, or these casts throw
        // ClassCastException before anything is written.
        DataWriter writer = (DataWriter) context;
        // Fields go out in tag order 1, 2, 3; if an add throws IOException, the later fields are
        // not written and the exception reaches the caller.
        writer.add(LOG_EVENT_KEY_DESCRIPTOR, event.key);
        writer.add(EVENT_COUNT_KEY_DESCRIPTOR, event.eventCount);
        writer.add(DURATION_STATS_KEY_DESCRIPTOR, event.durationStats);
    }
}
