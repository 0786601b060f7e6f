/*
 * Matches ContainerPropertiesBlockState field for field but wraps each property in
 * StatelessStylingBlock; alignments and arrangements are required, the other five may be null.
 */
package app.gallery.model

internal data class ContainerPropertiesStateless(
    val alignments: StatelessStylingBlock<TransitionStyle>,
    val arrangements: StatelessStylingBlock<PlacementLayout>,
    val borderPropertiesModels: StatelessStylingBlock<BorderPropertiesModel>?,
    val shadows: StatelessStylingBlock<ContainerShadowModel>?,
    val overflow: StatelessStylingBlock<Overflow>?,
    val gaps: StatelessStylingBlock<Float>?,
    val blurs: StatelessStylingBlock<Float>?
)
