package app.collect;

import app.booking.SharedHelpers;
import java.io.IOException;
import java.util.HashMap;
import app.common.ParcelWriter;
import wa.c_2;
import wa.d_2;
import wa.e_2;

public final class ErrorCodeEncoder implements d_2 {
    public static final c_2 ERROR_CODE_KEY;
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        HashMap map = SharedHelpers.newClassMap(Tag.class, new TagImpl(1, Level2.DEFAULT));
        ERROR_CODE_KEY = new c_2("errorCode", ParcelWriter.toPropertyMap(map));
    }

    /**
     * Writes ErrorEvent.errorCode under ERROR_CODE_KEY (tag 1); obj must be an ErrorEvent and obj2
     * an e_2, or a cast throws.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((e_2) obj2).g(ERROR_CODE_KEY, ((ErrorEvent) obj).errorCode);
    }
}
