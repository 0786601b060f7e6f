/*
 * Saves the fragment's graph id under a fixed key, or returns Bundle.EMPTY when the id is 0.
 */
package app.navigation.bridge

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry

class GraphIdSaver(@JvmField val fragment: NavHostFragment) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        return if (fragment.graphId != 0)
            // The capacity is 1 because only one entry is written.
            Bundle(1).apply {
                putInt("android-support-nav:fragment:graphId", fragment.graphId)
            }
        else
            Bundle.EMPTY
    }
}
