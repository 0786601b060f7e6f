package app.booking.dialog

import app.di2.FragmentInjector
import app.dialog3.BaseDialogFragment

/**
 * Injection base of FilterSheetFragment: besides the dialog handler that every dialog gets, the
 * filter sheet needs analytics, the tracking plan, feature flags and its filter formatter, so its
 * one-time injection goes through FragmentInjector.injectFilterSheetFragment instead of the
 * generic dialog injection.
 */
abstract class FilterSheetFragmentBase : BaseDialogFragment() {

    override fun inject() {
        // Set before injecting, as in the generic base, so a second onAttach skips it.
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentInjector).injectFilterSheetFragment(this as FilterSheetFragment)
        }
    }
}
