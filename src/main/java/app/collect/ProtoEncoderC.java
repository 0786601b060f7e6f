/*
 * Singleton ObjectEncoder for ProtoTypeC values. Loading the class builds Tag maps for field
 * numbers 1 and 2 at DEFAULT level.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.support.TaskDispatcher;
import java.io.IOException;
import com.google.firebase.encoders.ObjectEncoder;

public final class ProtoEncoderC implements ObjectEncoder {
    public static final ProtoEncoderC INSTANCE = new ProtoEncoderC();
    static {
        // Builds the property maps for tags 1 to 2; the results are not kept.
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(Tag.class, new TagImpl(1, Level2.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(Tag.class, new TagImpl(2, Level2.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // obj must be a ProtoTypeC, or this cast throws ClassCastException.
        ProtoTypeC protoTypeC = (ProtoTypeC) obj;
        throw null;
    }
}
