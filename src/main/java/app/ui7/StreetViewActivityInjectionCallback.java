/*
 * Context-available listener that injects a StreetViewActivity through its base's component. It
 * sets the base's injected flag before the cast, so a repeated callback does nothing, and the cast
 * throws ClassCastException if the component lacks StreetViewActivityInjector.
 */
package app.ui7;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.soldevex.common.ui.activity.StreetViewActivity;

public final class StreetViewActivityInjectionCallback implements OnContextAvailableListener {
    public final StreetViewActivityBase activity;

    public StreetViewActivityInjectionCallback(StreetViewActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        StreetViewActivityBase base = this.activity;
        if (!base.injected) {
            base.injected = true;
            ((StreetViewActivityInjector)base.generatedComponent()).injectStreetViewActivity(
                    (StreetViewActivity) base
            );
        }
    }
}
