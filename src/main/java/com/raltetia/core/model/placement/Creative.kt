/*
 * Holds one creative's identifiers, token, a list of response options and copy text by key.
 */
package com.raltetia.core.model.placement

@Suppress("SortProperties")
data class Creative(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val responseOptions: List<ResponseOption>,
    val copy: Map<String, String>,
)
