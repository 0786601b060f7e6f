/*
 * Singleton encoder for Record2 records with one field descriptor, tag 1, using default number
 * encoding.
 */
package app.collect;

import kotlinx.serialization.encoding.Encoder;
import app.booking.SharedHelpers;
import java.io.IOException;
import app.support.TaskDispatcher;

public final class Record2Encoder implements Encoder {

    public static final Record2Encoder INSTANCE;

    static {
        INSTANCE = new Record2Encoder();
        // tag properties of each encoded field
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Only Record2 values pass this cast; others raise ClassCastException.
        Record2 record = (Record2) value;
        throw null;
    }
}
