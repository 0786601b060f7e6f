/*
 * Singleton ObjectEncoder for ProtoTypeF values. Loading the class builds one Tag map at DEFAULT
 * level for each field number from 1 to 7.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.support.TaskDispatcher;
import java.io.IOException;
import com.google.firebase.encoders.ObjectEncoder;

public final class ProtoEncoderF implements ObjectEncoder {
    /**
     * INSTANCE is created before the static block runs, because static initializers execute in
     * textual order.
     */
    public static final ProtoEncoderF INSTANCE = new ProtoEncoderF();
    static {
        // Builds the property maps for tags 1 to 7; the results are not kept.
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(Tag.class, new TagImpl(1, Level2.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(Tag.class, new TagImpl(2, Level2.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(Tag.class, new TagImpl(3, Level2.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(Tag.class, new TagImpl(4, Level2.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(Tag.class, new TagImpl(5, Level2.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(Tag.class, new TagImpl(6, Level2.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(Tag.class, new TagImpl(7, Level2.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // obj must be a ProtoTypeF, or this cast throws ClassCastException.
        ProtoTypeF protoTypeF = (ProtoTypeF) obj;
        throw null;
    }
}
