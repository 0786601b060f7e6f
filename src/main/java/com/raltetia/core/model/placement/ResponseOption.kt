package com.raltetia.core.model.placement

/**
 * One answer a creative offers (its buttons). Built positionally from the server's option; a
 * missing short label is empty.
 */
data class ResponseOption(
    val response: String,
    val action: Action?,
    val actionTarget: String?,
    val actionData: String?,
    val signalType: SignalType,
    val instanceGuid: String,
    val parentGuid: String?,
    val shortLabel: String,
    val isPositive: Boolean,
    val url: String?,
    val ignoreBranch: Boolean,
)
