package vehicles;

import com.soldevex.vehicles.ui.view.VehicleSelectActivity;

/**
 * BaseVehicleActivity casts generatedComponent() to this type and injects the activity once.
 */
public interface VehicleSelectActivityInjector {
    void injectVehicleSelectActivity(VehicleSelectActivity vehicleSelectActivity);
}
