/*
 * Pairs a link URL with the title shown for it.
 */
package com.raltetia.core.model.placement

data class CreativeLink(val url: String, val title: String)
