/*
 * When a dialog is dismissed, takes the lookup result from a VehicleLookedUp view effect and
 * passes it to the add-vehicle fragment's finishWithVehicleResult.
 */
package app.fragment.base;

import android.content.DialogInterface;

import com.soldevex.feature.usermanagement.ui.fragment.AddVehicleFragment;

import app.booking3.VehicleLookupItem;
import app.requests.Request;
import app.usermanagement.viewmodel.AddVehicleViewModel;

public final class AddVehicleResultDismissListener implements DialogInterface.OnDismissListener {
    public final AddVehicleFragment fragment;
    public final Request vehicleCallback;

    public AddVehicleResultDismissListener(AddVehicleFragment addVehicleFragment, Request request) {
        this.fragment = addVehicleFragment;
        this.vehicleCallback = request;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        // The stored Request must be an AddVehicleViewModel.ViewEffect.VehicleLookedUp. Any other
        // type throws ClassCastException here during dismissal.
        VehicleLookupItem vehicleResult = ((AddVehicleViewModel.ViewEffect.VehicleLookedUp) this.vehicleCallback).getVehicleResult();
        this.fragment.finishWithVehicleResult(vehicleResult);
    }
}
