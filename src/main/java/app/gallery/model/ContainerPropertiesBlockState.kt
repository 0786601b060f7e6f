/*
 * Groups container styling as BasicStateBlockModel blocks, one per property; alignments and
 * arrangements are required, while the other five blocks may be null.
 */
package app.gallery.model

data class ContainerPropertiesBlockState(
    val alignments: BasicStateBlockModel<TransitionStyle>,
    val arrangements: BasicStateBlockModel<PlacementLayout>,
    val borderPropertiesModels: BasicStateBlockModel<BorderPropertiesModel>?,
    val shadows: BasicStateBlockModel<ContainerShadowModel>?,
    val overflow: BasicStateBlockModel<Overflow>?,
    val gaps: BasicStateBlockModel<Float>?,
    val blurs: BasicStateBlockModel<Float>?
)
