package app.ui.common

import androidx.lifecycle.Observer

/** Observers of LiveData built from plain functions. */
object LiveDataObservers {

    /** Hands each value the LiveData emits to [function]. */
    class FunctionObserver<T>(private val function: (T) -> Any?) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }
}
