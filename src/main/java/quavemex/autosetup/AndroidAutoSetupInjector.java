package quavemex.autosetup;

import com.soldevex.feature.quavemex.AndroidAutoSetupActivity;

/**
 * Implemented by the activity component; the activity's injection base casts its component to it.
 */
public interface AndroidAutoSetupInjector {
    void inject(AndroidAutoSetupActivity activity);
}
