/*
 * Holds the viewableItems list of models and a transition SizeSpec.
 */
package app.gallery.model

internal data class GroupedSettingsModel(
    val viewableItems: ArrayList<Model>,
    val transition: SizeSpec,
)
