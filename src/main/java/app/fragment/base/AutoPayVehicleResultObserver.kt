package app.fragment.base

import androidx.lifecycle.Observer
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment

/**
 * The auto-pay setup screen's observer of the vehicle result handed back by the screen it opened
 * (R8 merged it into the class the screen constructed as
 * a dispatcher in the payment library's embedded/manage package, kind 12; that package is a library copy
 * outside the build). A true result means the vehicles changed: they are loaded again.
 */
class AutoPayVehicleResultObserver(@JvmField val kind: Int, @JvmField val target: Any?) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        when (kind) {
            else -> {
                val fragment = target as AutoPaySetupFragment
                if (value == true) {
                    fragment.viewModel.refreshVehicles()
                }
            }
        }
    }
}
