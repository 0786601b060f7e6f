package app.ui7;

import com.soldevex.common.ui.activity.StreetViewActivity;

/**
 * StreetViewActivityInjectionCallback casts the activity's generatedComponent() result to this type.
 */
public interface StreetViewActivityInjector {
    void injectStreetViewActivity(final StreetViewActivity streetViewActivity);
}
