@file:JvmName("LiveDataExtensionsKt")

package app.ui4

import androidx.annotation.MainThread
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import app.viewstate.EventLiveData

/** Forwards every value emitted by [source] into this live data. */
@MainThread
fun MediatorLiveData<*>.observeWithAdapter(source: EventLiveData<*>) {
    @Suppress("UNCHECKED_CAST")
    val target = this as MediatorLiveData<Any?>
    // Each call wraps a new lambda. A source already added here therefore can't be added again.
    target.addSource(source, FunctionObserver { value -> target.setValue(value) })
}

fun <T> MutableLiveData<T>.refresh() {
    // Assigning the current value back calls setValue, which re-notifies observers. It must run on
    // the main thread.
    value = value
}

/** Forwards every value emitted by this stream into [target] (the reverse of observeWithAdapter). */
@MainThread
infix fun EventLiveData<*>.forwardTo(target: MediatorLiveData<*>) {
    target.observeWithAdapter(this)
}

/** Publishes the current value again, so observers see edits made to it in place. */
fun <T> androidx.lifecycle.MutableLiveData<T>.hide() {
    value = value
}
