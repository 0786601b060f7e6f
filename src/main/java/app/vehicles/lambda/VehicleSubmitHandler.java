/*
 * Four-argument callback that forwards a reference, lookup result, vehicle and label to
 * AddressFragment.submitVehicle, returning Unit.
 */
package app.vehicles.lambda;

import lambdas.ComposableLambda4;

import app.booking3.VehicleLookupResult;

import checkout.ui.viewmodel.AddressFragment;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle;

import kotlin.Unit;

public final class VehicleSubmitHandler implements ComposableLambda4 {
    public final AddressFragment handler;

    @Override // lambdas.ComposableLambda4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each argument is cast; a wrong type throws ClassCastException, while nulls pass the
        // casts.
        String reference = (String) obj;
        VehicleLookupResult lookup = (VehicleLookupResult) obj2;
        Vehicle vehicle = (Vehicle) obj3;
        String label = (String) obj4;
        // Only submit when there is a reference or a vehicle with a registration
        if (reference != null || (vehicle != null ? vehicle.getRegistration() : null) != null) {
            // For example, a null reference with a vehicle whose registration is null skips the
            // call; lookup and label may still be null when it runs.
            handler.submitVehicle(reference, lookup, vehicle, label);
        }
        return Unit.INSTANCE;
    }

    public VehicleSubmitHandler(AddressFragment baseAddressFragment) {
        this.handler = baseAddressFragment;
    }
}
