package app.payment.selection

import android.content.Intent
import androidx.fragment.app.Fragment
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.vehicles.ui.view.VehicleSelectActivity

/**
 * Opens the add-vehicle flow (registration lookup, then the vehicle's details) for the vehicle
 * sheet. It answers request 701 with the new vehicle under "data".
 */
object VehicleSearchActivity {
    fun start(fragment: Fragment, countryCode: String) {
        fragment.startActivityForResult(
            UserManagementActivity.createAddVehicleIntent(fragment.requireContext(), countryCode),
            701
        )
    }
}

/**
 * Opens the vehicle selection screen, where vehicles can also be created, for the vehicle sheet.
 * It answers request 702 with the chosen vehicle under "data".
 */
object MultiVehicleCreationActivity2 {
    fun start(fragment: Fragment, countryCode: String) {
        fragment.startActivityForResult(
            Intent(fragment.requireContext(), VehicleSelectActivity::class.java)
                .putExtra("extra_country_code", countryCode),
            702
        )
    }
}
