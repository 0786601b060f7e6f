/*
 * Singleton ObjectEncoder for ProtoTypeG values. Loading the class builds Tag maps for field
 * numbers 1 to 3 at DEFAULT level.
 */
package app.collect;

import app.booking.SharedHelpers;
import app.support.TaskDispatcher;
import java.io.IOException;
import com.google.firebase.encoders.ObjectEncoder;

public final class ProtoEncoderG implements ObjectEncoder {
    public static final ProtoEncoderG INSTANCE = new ProtoEncoderG();
    static {
        // Builds the property maps for tags 1 to 3; the results are not kept.
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(Tag.class, new TagImpl(1, Level2.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(Tag.class, new TagImpl(2, Level2.DEFAULT)));
        TaskDispatcher.unmodifiableCopy(SharedHelpers.newClassMap(Tag.class, new TagImpl(3, Level2.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // obj must be a ProtoTypeG, or this cast throws ClassCastException.
        ProtoTypeG protoTypeG = (ProtoTypeG) obj;
        throw null;
    }
}
