package app.usermanagement.ui;

import com.soldevex.feature.usermanagement.ui.activity.SearchVehicleModelActivity;

/**
 * The activity's injection base casts generatedComponent() to this type and injects the activity once.
 */
public interface SearchVehicleModelInjector {
    void injectSearchVehicleModelActivity(SearchVehicleModelActivity activity);
}
