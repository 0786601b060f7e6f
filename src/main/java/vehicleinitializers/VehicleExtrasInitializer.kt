package vehicleinitializers

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The extras the vehicle selection screen's view model is created with: the activity's default
 * ones, which carry its intent's extras (the country code) to the view model's saved state.
 * [kind] is the number the activity gives this producer.
 */
class VehicleExtrasInitializer(
    private val activity: ComponentActivity,
    private val kind: Int,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
