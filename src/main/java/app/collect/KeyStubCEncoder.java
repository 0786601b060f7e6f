/*
 * Singleton encoder for KeyStubC records whose static setup builds three tag descriptors, 1 to 3,
 * with default number encoding.
 */
package app.collect;

import kotlinx.serialization.encoding.Encoder;
import app.booking.SharedHelpers;
import java.io.IOException;
import app.support.TaskDispatcher;

public final class KeyStubCEncoder implements Encoder {

    /**
     * Holds no per-call state, so one shared object serves every caller.
     */
    public static final KeyStubCEncoder INSTANCE;

    static {
        INSTANCE = new KeyStubCEncoder();
        // tag properties of each encoded field
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Only KeyStubC values pass this cast; any other type fails with ClassCastException.
        KeyStubC record = (KeyStubC) value;
        throw null;
    }
}
