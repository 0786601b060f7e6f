/*
 * Bundles optional dimension, spacing, child and background settings; each defaults to null.
 */
package app.gallery.model

internal data class GeneralPropertiesModel(
    val dimension: DimensionModel? = null,
    val spacing: SpacingPropertiesModel? = null,
    val childPropertiesModel: ContainerChildPropertiesModel? = null,
    val background: BackgroundPropertiesModel? = null,
)
