/*
 * Builds one ViewModel of type T from the SavedStateHandle it is handed.
 */
package app.di3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

public interface AssistedViewModelCreator<T : ViewModel> {
    public fun create(savedStateHandle: SavedStateHandle): T
}
