package com.raltetia.roktsdk

import java.lang.ref.WeakReference

/**
 * What one execute keeps while its placements are shown: the caller's view name and attributes,
 * its callback (held weakly), the embedded placeholders and two-step event callback, and the times
 * the execute started and last emitted a layout.
 */
class ExecuteStateBag(
    val viewName: String,
    val attributes: Map<String, String>,
    val callback: WeakReference<Rokt.RoktCallback>?,
    var placeholders: Map<String, WeakReference<Widget>>?,
    var roktEventCallback: Rokt.RoktEventCallback?,
) {
    val eventStartTimestamp: Long = System.currentTimeMillis()
    var eventEndTimeStamp: Long = eventStartTimestamp
}
