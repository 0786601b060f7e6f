package app.usermanagement.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevex.data.model.Result
import kotlinx.coroutines.launch
import app.viewstate.hide

/**
 * Reloads the current user and publishes it, or shows the error if loading failed.
 */
fun ProfileViewModel.retrieveLatestUser() {
	viewModelScope.launch {
		showLoading()
		val result = userRepository.getUser(true)
		// Loading is hidden before branching, so it clears on both outcomes. A failure without an
		// error shows nothing.
		hide()
		if (result is Result.Error) {
			result.error?.let { showError(null, it) }
		} else if (result is Result.Success) {
			_userState.value = result.value
		}
	}
}
