/*
 * When a dialog is dismissed, takes the vehicle from a VehicleAdded view effect and passes it to
 * the add-vehicle fragment's finishWithVehicle.
 */
package app.fragment.base;

import android.content.DialogInterface;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle;
import com.soldevex.feature.usermanagement.ui.fragment.AddVehicleFragment;

import app.requests.Request;
import app.usermanagement.viewmodel.AddVehicleViewModel;

public final class AddVehicleDismissListener implements DialogInterface.OnDismissListener {
    public final AddVehicleFragment fragment;
    public final Request vehicleCallback;

    public AddVehicleDismissListener(AddVehicleFragment addVehicleFragment, Request request) {
        this.fragment = addVehicleFragment;
        this.vehicleCallback = request;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        // The stored Request must be an AddVehicleViewModel.ViewEffect.VehicleAdded. Any other
        // type makes this cast throw ClassCastException at the moment the dialog closes.
        Vehicle vehicle = ((AddVehicleViewModel.ViewEffect.VehicleAdded) this.vehicleCallback).getVehicle();
        this.fragment.finishWithVehicle(vehicle);
    }
}
