package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import dn.q0_2

open class StatefulViewModel : ViewModel() {
    /**
     * loadingState and flowState refer to the same objects as loading and flow.
     */
    val loading = androidx.compose.runtime.mutableStateOf(false)
    val loadingState = loading
    val flow = q0_2.a(null)
    val flowState = flow
}
