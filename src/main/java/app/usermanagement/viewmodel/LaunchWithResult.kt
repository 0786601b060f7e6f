package app.usermanagement.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.viewmodel.BaseViewModel

/** Runs [block] in the view model's scope, so it is dropped when the view model is cleared. */
internal fun BaseViewModel.launchWithResult(block: () -> Any?) {
    viewModelScope.launch { block() }
}
