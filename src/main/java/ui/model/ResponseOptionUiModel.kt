/*
 * Carries a response option's ids, token, signal type, labels, positivity, optional url and branch
 * flag as a Response.
 */
package ui.model

import offer.event.Response

data class ResponseOptionUiModel(
    val id: String,
    val action: ButtonMapper?,
    val instanceGuid: String,
    val token: String,
    val signalType: Level2,
    val shortLabel: String,
    val longLabel: String,
    val shortSuccessLabel: String,
    val isPositive: Boolean,
    val url: String?,
    val ignoreBranch: Boolean?
) : Response
