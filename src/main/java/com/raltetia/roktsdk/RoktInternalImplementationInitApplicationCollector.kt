/*
 * Forwards each InitData emitted by the collected flow to RoktLegacy.init, together with the tag
 * id, app version and Application.
 */
package com.raltetia.roktsdk

import android.app.Application
import initialization.InitData
import kotlinx.coroutines.flow.FlowCollector

internal class RoktInternalImplementationInitApplicationCollector(
    private val roktTagId: String,
    private val appVersion: String,
    private val application: Application,
) : FlowCollector<InitData> {
    override suspend fun emit(value: InitData) {
        RoktLegacy.init(roktTagId, appVersion, application, value)
    }
}
