package app.booking.dialog

import app.di2.FragmentInjector
import app.dialog3.BaseDialogFragment

/**
 * Injection base of CheckVehicleDialog: besides the dialog handler that every dialog gets, the
 * dialog needs its navigation launcher and text factory, so its one-time injection goes through
 * FragmentInjector.injectCheckVehicleDialog instead of the generic dialog injection.
 */
abstract class CheckVehicleDialogBase : BaseDialogFragment() {

    override fun inject() {
        // Set before injecting, as in the generic base, so a second onAttach skips it.
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentInjector).injectCheckVehicleDialog(this as CheckVehicleDialog)
        }
    }
}
