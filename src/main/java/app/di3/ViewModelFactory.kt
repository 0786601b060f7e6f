/*
 * Creates a ViewModel of the requested class, given its SavedStateHandle.
 */
package app.di3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

public interface ViewModelFactory {
  public fun <VM : ViewModel> create(modelClass: Class<VM>, handle: SavedStateHandle):
      VM
}
