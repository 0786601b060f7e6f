// Stand-in for internal state of the Cardinal Mobile 3-D Secure SDK (an outside authentication service that no
// registry serves), under the names the app code that releases it uses:
// the challenge screen state and the buffers and tasks its mapper holds.
package app.measurement;

public final class TransitionUiModel {
    /** Something the mapper holds that must be released. */
    public interface Resource {
        void release();
    }

    /** A background worker the mapper runs. */
    public interface Worker {
        void stop();
    }

    /** What one challenge screen holds while it is shown. */
    public static final class Mapper {
        public Runnable cleanupTask;
        public Runnable teardownTask;
        public Runnable finishTask;
        public Object pendingValue;
        public char[] primaryBuffer;
        public char[] secondaryBuffer;
        public char[] extraBuffer;
        public Resource resourceHolder;
        public Worker worker;
    }

    public static Mapper mapper;
    public static Object other;
    private static Object state;

    private TransitionUiModel() {
    }

    /** Drops the screen state; the mapper and its buffers are released by the caller. */
    public static synchronized void reset() {
        state = null;
    }
}
