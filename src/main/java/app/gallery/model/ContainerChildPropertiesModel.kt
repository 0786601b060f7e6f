/*
 * Per-child container settings; every field defaults to null when not passed.
 */
package app.gallery.model

internal data class ContainerChildPropertiesModel(
    val weight: Float? = null,
    val order: Int? = null,
    val horizontalAlignSelf: TransitionStyle? = null,
    val verticalAlignSelf: VerticalAlign? = null
)
