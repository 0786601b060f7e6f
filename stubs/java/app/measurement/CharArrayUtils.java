// Stand-in for internal state of the Cardinal Mobile 3-D Secure SDK (an outside authentication service that no
// registry serves), under the names the app code that releases it uses:
// wipes secret character buffers before they are dropped.
package app.measurement;

import java.util.Arrays;

public final class CharArrayUtils {
    private CharArrayUtils() {
    }

    public static void clear(char[] chars) {
        Arrays.fill(chars, '\0');
    }
}
