// Stand-in for internal state of the Cardinal Mobile 3-D Secure SDK (an outside authentication service that no
// registry serves), under the names the app code that releases it uses:
// the SDK's instance holder. Nothing here runs a challenge.
package threeds.sdk;

import java.lang.ref.WeakReference;

public final class ThreeDsSdk {
    /** The references the running instance holds; cleared and dropped when the instance is released. */
    public static final class Entry {
        public WeakReference<Object> cachedRef;
        public WeakReference<Object> sessionRef;
    }

    public static Entry entry;
    public static Object current;

    private ThreeDsSdk() {
    }

    /** Returns the running instance, creating its entry when none is held. */
    public static synchronized Object instance() {
        if (entry == null) {
            entry = new Entry();
        }
        if (current == null) {
            current = entry;
        }
        return current;
    }
}
