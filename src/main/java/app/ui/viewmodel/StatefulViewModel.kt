package app.ui.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

open class StatefulViewModel : ViewModel() {
    /**
     * loadingState and flow refer to the same objects as loading and mutableFlow.
     */
    val loading = mutableStateOf(false)
    val loadingState = loading
    val mutableFlow = MutableStateFlow<Any?>(null)
    val flow = mutableFlow
}
