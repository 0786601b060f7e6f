/*
 * Singleton ObjectEncoder that writes an ErrorEvent as a single field, "errorCode", tagged with
 * field number 1 at DEFAULT level.
 */
package app.collect;

import app.booking.SharedHelpers;
import java.io.IOException;
import java.util.HashMap;
import app.common.ParcelWriter;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final FieldDescriptor ERROR_CODE_KEY;
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        // Maps the Tag class to a TagImpl holding field number 1 and Level2.DEFAULT.
        // ParcelWriter.toPropertyMap then turns that map into the descriptor's properties.
        HashMap map = SharedHelpers.newClassMap(Tag.class, new TagImpl(1, Level2.DEFAULT));
        ERROR_CODE_KEY = new FieldDescriptor("errorCode", ParcelWriter.toPropertyMap(map));
    }

    /**
     * Writes ErrorEvent.errorCode under ERROR_CODE_KEY (tag 1); obj must be an ErrorEvent and obj2
     * an ObjectEncoderContext, or a cast throws.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).g(ERROR_CODE_KEY, ((ErrorEvent) obj).errorCode);
    }
}
