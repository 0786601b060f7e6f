/*
 * Singleton encoder for KeyStubD records with one field descriptor, tag 1, using default number
 * encoding.
 */
package app.collect;

import kotlinx.serialization.encoding.Encoder;
import app.booking.SharedHelpers;
import java.io.IOException;
import app.support.TaskDispatcher;

public final class KeyStubDEncoder implements Encoder {

    public static final KeyStubDEncoder INSTANCE;

    static {
        INSTANCE = new KeyStubDEncoder();
        // tag properties of each encoded field
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Only KeyStubD values pass this cast; others raise ClassCastException.
        KeyStubD record = (KeyStubD) value;
        throw null;
    }
}
