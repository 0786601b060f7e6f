/*
 * Singleton Firebase ObjectEncoder for Placeholder records whose static setup builds four field
 * tag descriptors, numbered 1 to 4, each with default number encoding.
 */
package app.collect;

import com.google.firebase.encoders.ObjectEncoder;
import app.booking.SharedHelpers;
import java.io.IOException;
import app.support.TaskDispatcher;

public final class PlaceholderEncoder implements ObjectEncoder {

    /**
     * The encoder has no instance fields, so this one object can be shared by all callers.
     */
    public static final PlaceholderEncoder INSTANCE;

    static {
        INSTANCE = new PlaceholderEncoder();
        // tag properties of each encoded field
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(3, NumberEncoding.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(4, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Only Placeholder values pass this cast; any other type fails here with
        // ClassCastException.
        Placeholder record = (Placeholder) value;
        throw null;
    }
}
