// Stand-in for internal state of the Cardinal Mobile 3-D Secure SDK (an outside authentication service that no
// registry serves), under the names the app code that releases it uses:
// the state of the current authentication session.
package app.measurement;

import java.lang.ref.WeakReference;
import java.util.Timer;

public final class SessionState {
    public static WeakReference<Object> contextRef;
    public static Object activeState;
    public static Timer timer;

    private SessionState() {
    }
}
