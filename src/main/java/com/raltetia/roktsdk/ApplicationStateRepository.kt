package com.raltetia.roktsdk

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity
import com.raltetia.roktsdk.ui.overlay.OverlayActivity
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import naming.TimeStampedNames

/**
 * The SDK's application-wide state: the activity in front, the event listeners by (time-stamped)
 * view name, the lifecycles handed in with listeners, and one state bag per execute.
 */
class ApplicationStateRepository(roktEventListeners: Map<String, RoktEventListener>) {
    private val eventListeners = ConcurrentHashMap<String, RoktEventListener>(roktEventListeners)
    private val executeStateBags = ConcurrentHashMap<String, ExecuteStateBag>()

    /** Lifecycles of the callers that registered listeners, by time-stamped view name. */
    val tempLifecycleMap: MutableMap<String, Lifecycle> = ConcurrentHashMap()

    private var currentActivityReference: WeakReference<Activity> = WeakReference(null)

    val currentActivity: WeakReference<Activity>
        get() = currentActivityReference

    fun setCurrentActivity(activity: WeakReference<Activity>) {
        currentActivityReference = activity
    }

    fun addEventListener(key: String, listener: RoktEventListener) {
        eventListeners[key] = listener
    }

    fun removeEventListeners(key: String) {
        eventListeners.remove(key)
    }

    /** Every listener registered for [viewName], under the plain name or a time-stamped one. */
    fun getAllEventListener(viewName: String): List<RoktEventListener> =
        eventListeners.filterKeys { TimeStampedNames.viewNameOf(it) == viewName }.values.toList()

    fun getTempExecuteLifecycle(timeStampedViewName: String): Lifecycle? = tempLifecycleMap[timeStampedViewName]

    fun clearExecuteLifecycle(timeStampedViewName: String) {
        tempLifecycleMap.remove(timeStampedViewName)
    }

    fun addExecuteStateBag(
        executeId: String,
        viewName: String,
        attributes: Map<String, String>?,
        callback: WeakReference<Rokt.RoktCallback>?,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        eventCallback: Rokt.RoktEventCallback? = null,
    ) {
        executeStateBags[executeId] = ExecuteStateBag(viewName, attributes.orEmpty(), callback, placeholders, eventCallback)
    }

    fun getExecuteStateBag(executeId: String): ExecuteStateBag? = executeStateBags[executeId]

    fun updateLayoutEmbeddedWidgets(executeId: String, placeholders: Map<String, WeakReference<Widget>>) {
        executeStateBags[executeId]?.placeholders = placeholders
    }

    fun setLayoutEventCallback(executeId: String, eventCallback: Rokt.RoktEventCallback) {
        executeStateBags[executeId]?.roktEventCallback = eventCallback
    }

    /** Finishes the SDK's overlay or bottom sheet if it is the activity in front. */
    fun closeOverlays() {
        val activity = currentActivityReference.get() ?: return
        if (activity is OverlayActivity || activity is BottomSheetActivity) {
            activity.finish()
        }
    }
}
