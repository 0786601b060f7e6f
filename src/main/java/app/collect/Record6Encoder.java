/*
 * Singleton encoder for Record6 records whose static setup builds eleven field tag descriptors,
 * numbered 1 to 11, each with default number encoding.
 */
package app.collect;

import kotlinx.serialization.encoding.Encoder;
import app.booking.SharedHelpers;
import java.io.IOException;
import app.support.TaskDispatcher;

public final class Record6Encoder implements Encoder {

    /**
     * The encoder has no instance fields, so this one object can be shared by all callers.
     */
    public static final Record6Encoder INSTANCE;

    static {
        INSTANCE = new Record6Encoder();
        // tag properties of each encoded field
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(3, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(4, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(5, NumberEncoding.DEFAULT)));
        // No descriptor in this block uses a number encoding other than NumberEncoding.DEFAULT.
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(6, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(7, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(8, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(9, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(10, NumberEncoding.DEFAULT)));
        // Tag 11 closes a run from 1 with no gaps; each descriptor goes through
        // SharedHelpers.newClassMap keyed on ProtoField.class and then
        // TaskDispatcher.unmodifiableCopy.
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(11, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Only Record6 values pass this cast; any other type fails here with ClassCastException.
        Record6 record = (Record6) value;
        throw null;
    }
}
