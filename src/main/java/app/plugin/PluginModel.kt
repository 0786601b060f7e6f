package app.plugin

import app.gallery.model.RootModel

/**
 * Represents a plugin configuration model.
 */
data class PluginModel internal constructor(
    val id: String,
    val name: String,
    val targetElementSelector: String,
    val instanceGuid: String,
    val token: String,
    internal val outerLayoutSchema: RootModel,
    val slots: ArrayList<*>
)
