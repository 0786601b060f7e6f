/*
 * Singleton encoder for Record3 records whose static setup builds three tag descriptors, 1 to 3,
 * with default number encoding.
 */
package app.collect;

import kotlinx.serialization.encoding.Encoder;
import app.booking.SharedHelpers;
import java.io.IOException;
import app.support.TaskDispatcher;

public final class Record3Encoder implements Encoder {

    /**
     * Holds no per-call state, so one shared object serves every caller.
     */
    public static final Record3Encoder INSTANCE;

    static {
        INSTANCE = new Record3Encoder();
        // tag properties of each encoded field
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Only Record3 values pass this cast; any other type fails with ClassCastException.
        Record3 record = (Record3) value;
        throw null;
    }
}
