/*
 * Lets a component inject an AddVehicleFragment's dependencies.
 */
package app.fragment.base;

import com.soldevex.feature.usermanagement.ui.fragment.AddVehicleFragment;

public interface AddVehicleFragmentInjector {
    void injectAddVehicleFragment(AddVehicleFragment addVehicleFragment);
}
