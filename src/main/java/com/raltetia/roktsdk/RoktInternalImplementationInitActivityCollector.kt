/*
 * Forwards each InitData emitted by the collected flow to RoktLegacy.init, together with the tag
 * id, app version and Activity.
 */
package com.raltetia.roktsdk

import android.app.Activity
import initialization.InitData
import kotlinx.coroutines.flow.FlowCollector

internal class RoktInternalImplementationInitActivityCollector(
    private val roktTagId: String,
    private val appVersion: String,
    private val activity: Activity,
) : FlowCollector<InitData> {
    override suspend fun emit(value: InitData) {
        RoktLegacy.init(roktTagId, appVersion, activity, value)
    }
}
