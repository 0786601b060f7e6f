/*
 * Describes an image with separate light and dark sources plus alt and title text.
 */
package com.raltetia.core.model.placement

data class CreativeImage(
    val light: String,
    val dark: String,
    val alt: String,
    val title: String,
)
