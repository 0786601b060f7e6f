/*
 * A function object whose id selects one of two home-screen actions. Id 0 updates the drop search
 * pin from a nullable Int. Any other id treats the argument as the new state of the map filter
 * toggle.
 */
package app.home.callbacks

import app.home.pin.updateDropSearchPin
import com.soldevex.feature.home.HomeFragment

 class HomeFragmentCallback(private val fragment: HomeFragment, private val id: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> {
                // A null value is passed on to updateDropSearchPin unchanged.
                val value = arg as Int?
                val dropSearchPin = fragment.binding.dropSearchPin
                updateDropSearchPin(dropSearchPin, fragment.requireContext(), value)
                Unit
            }
            else -> {
                val enabled = arg as Boolean
                val viewModel = fragment.homeViewModel
                val preferences = viewModel.preferences
                // Every toggle, on or off, increments filterToggleCount. markFilterUsed runs only
                // when turning the filter on, and the map refresh is triggered in both cases.
                preferences.filterToggleCount = preferences.filterToggleCount + 1
                viewModel.filterEnabled.set(enabled)
                if (enabled) {
                    viewModel.preferences.markFilterUsed()
                }
                viewModel.mapRefresh.trigger()
                Unit
            }
        }
    }
}
