package app.ui.viewmodel

import V0.p1_2
import androidx.lifecycle.ViewModel
import dn.q0_2

open class StatefulViewModel : ViewModel() {
    /**
     * loadingState and flowState refer to the same objects as loading and flow.
     */
    val loading = p1_2.f(false)
    val loadingState = loading
    val flow = q0_2.a(null)
    val flowState = flow
}
