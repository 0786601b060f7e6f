/*
 * Resolves a ViewModel class to a creator provider held in an injected map, then builds the model
 * from the given SavedStateHandle.
 */
package app.di3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Provider

public class ViewModelFactoryImpl(
    private val assistedFactoryMap: Map<Class<out ViewModel>,
            @JvmSuppressWildcards Provider<AssistedViewModelCreator<*>>>,
) : ViewModelFactory {

    @Suppress("UNCHECKED_CAST")
    public override fun <VM : ViewModel> create(modelClass: Class<VM>, handle: SavedStateHandle): VM {
        // An exact key wins. Otherwise the first key that is a subclass of modelClass is used, so
        // the map's iteration order decides between several matches.
        var creator = assistedFactoryMap[modelClass]
        if (creator == null) {
            for ((key, params) in assistedFactoryMap) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = params
                    break
                }
            }
        }
        // No match throws IllegalArgumentException. Any exception from the provider or the creator
        // comes out wrapped in RuntimeException.
        requireNotNull(creator) { "unknown model class $modelClass" }
        try {
            return creator.get().create(handle) as VM
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
