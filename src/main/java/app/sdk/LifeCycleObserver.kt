package app.sdk

import androidx.lifecycle.LifecycleObserver

/**
 * The application's lifecycle as the offers SDK watches it; parts of the SDK add their own
 * observers to it (a page left for an offer's site, for instance).
 */
interface LifeCycleObserver {
    fun addObserver(observer: LifecycleObserver)
}
