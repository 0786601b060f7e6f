/*
 * Supplies saved state picked by type: type 0 saves the NavController2's state, and any other type
 * passes the target activity to FragmentActivity.N.
 */
package app.navigation.bridge

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import navigation.NavController2

class NavStateSaver(@JvmField val type: Int, @JvmField val target: Any?) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        when (type) {
            0 -> {
                val savedState: Bundle? = (target as NavController2).saveState()
                var bundle: Bundle? = savedState
                // A null result becomes Bundle.EMPTY, so this provider never returns null.
                if (savedState == null) {
                    bundle = Bundle.EMPTY
                }

                return bundle as Bundle
            }
            else -> {
                return androidx.fragment.app.FragmentActivity.N(target as androidx.fragment.app.FragmentActivity)
            }
        }
    }
}
