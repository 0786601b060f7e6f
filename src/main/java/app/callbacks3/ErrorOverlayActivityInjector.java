package app.callbacks3;

import com.soldevex.error.ErrorOverlayActivity;

/**
 * BaseComponentActivity casts its activity component to this type to inject the error overlay.
 */
public interface ErrorOverlayActivityInjector {
    void injectErrorOverlayActivity(ErrorOverlayActivity activity);
}
