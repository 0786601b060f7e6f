package com.raltetia.core.model.placement

/**
 * An icon that a creative names; the layout draws it from the SDK's icon font.
 */
data class CreativeIcon(
    val name: String,
)
