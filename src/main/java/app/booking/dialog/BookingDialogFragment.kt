package app.booking.dialog

import app.camera3.FeatureFlagSource
import app.di2.FragmentInjector
import app.dialog3.BaseDialogFragment
import kotlinx.serialization.json.Json

/**
 * Injection base of the booking dialogs that read feature flags and decode their JSON values:
 * besides the dialog handler every dialog gets, they take the flag source and the app's JSON
 * codec, through FragmentInjector.injectBookingDialogFragment.
 */
abstract class BookingDialogFragment : BaseDialogFragment() {

    lateinit var featureFlagManager: FeatureFlagSource

    lateinit var json: Json

    override fun inject() {
        // Set before injecting, as in the generic base, so a second onAttach skips it.
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentInjector).injectBookingDialogFragment(this)
        }
    }
}
