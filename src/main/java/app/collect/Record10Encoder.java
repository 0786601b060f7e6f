/*
 * Singleton encoder for Record10 records whose static setup builds two field tag descriptors, 1
 * and 2, each with default number encoding.
 */
package app.collect;

import kotlinx.serialization.encoding.Encoder;
import app.booking.SharedHelpers;
import java.io.IOException;
import app.support.TaskDispatcher;

public final class Record10Encoder implements Encoder {

    /**
     * Holds no per-call state, so one shared object serves every caller.
     */
    public static final Record10Encoder INSTANCE;

    static {
        INSTANCE = new Record10Encoder();
        // tag properties of each encoded field
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Only Record10 values pass this cast; others raise ClassCastException.
        Record10 record = (Record10) value;
        throw null;
    }
}
