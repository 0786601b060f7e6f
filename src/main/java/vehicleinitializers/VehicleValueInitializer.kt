package vehicleinitializers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * The view-model factory of the vehicle selection screen, read once on first use: the activity's
 * default one, which its injection base answers with the component's factories. [kind] is the
 * number the activity gives this initializer.
 */
class VehicleValueInitializer(
    private val activity: ComponentActivity,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
