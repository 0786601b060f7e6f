package app.gallery.model

/**
 * Every field defaults to null, so each property can be omitted.
 */
data class GeneralPropertiesModel(
    val dimension: Dimension? = null,
    val spacing: SpacingPropertiesModel? = null,
    val childPropertiesModel: ContainerChildPropertiesModel? = null,
    val background: BackgroundProperties? = null,
)
