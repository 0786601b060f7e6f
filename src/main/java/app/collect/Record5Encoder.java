/*
 * Singleton encoder for Record5 records whose static setup builds five field tag descriptors,
 * numbered 1 to 5, each with default number encoding.
 */
package app.collect;

import kotlinx.serialization.encoding.Encoder;
import app.booking.SharedHelpers;
import java.io.IOException;
import app.support.TaskDispatcher;

public final class Record5Encoder implements Encoder {

    /**
     * The encoder has no instance fields, so this one object can be shared by all callers.
     */
    public static final Record5Encoder INSTANCE;

    static {
        INSTANCE = new Record5Encoder();
        // tag properties of each encoded field
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(3, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(4, NumberEncoding.DEFAULT)));
        // Tag 5 closes a run from 1 with no gaps, one descriptor per field.
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(5, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Only Record5 values pass this cast; any other type fails with ClassCastException.
        Record5 record = (Record5) value;
        throw null;
    }
}
