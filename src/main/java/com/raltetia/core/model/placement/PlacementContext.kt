package com.raltetia.core.model.placement

/**
 * The page an experience answer belongs to: the partner's tag, this page's instance and the
 * token that later events about the page carry back to the server.
 */
data class PlacementContext(
    val roktTagId: String,
    val pageInstanceGuid: String,
    val token: String,
)
