/*
 * Singleton Firebase ObjectEncoder for UnusedMarker records whose static setup builds three tag
 * descriptors, 1 to 3, with default number encoding.
 */
package app.collect;

import com.google.firebase.encoders.ObjectEncoder;
import app.booking.SharedHelpers;
import java.io.IOException;
import app.support.TaskDispatcher;

public final class UnusedMarkerEncoder implements ObjectEncoder {

    /**
     * Holds no per-call state, so one shared object serves every caller.
     */
    public static final UnusedMarkerEncoder INSTANCE;

    static {
        INSTANCE = new UnusedMarkerEncoder();
        // tag properties of each encoded field
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Only UnusedMarker values pass this cast; any other type fails with ClassCastException.
        UnusedMarker record = (UnusedMarker) value;
        throw null;
    }
}
