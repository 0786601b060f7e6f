/*
 * Turns gallery model enums into Compose alignment and arrangement values, one for each
 * interaction state. Each result goes into a ContainerMapper with a default slot and pressed,
 * hovered, focussed and disabled slots. A state left null in the model stays null in the mapper.
 * Spacing for each state is read from the same state slot of its own block.
 */
package ui.model

import app.gallery.model.BasicStateBlockModel
import app.gallery.model.PlacementLayout
import app.gallery.model.TransitionStyle
import kotlin.NoWhenBranchMatchedException

/**
 * FadeStyle and NoneStyle both map to the same alignment value.
 */
private fun toFlexAlignment(flexAlignmentModel: TransitionStyle): i1.f_2.a_2 = when (flexAlignmentModel) {
    TransitionStyle.FadeStyle -> androidx.compose.ui.Alignment.Companion.n
    TransitionStyle.SlideStyle -> androidx.compose.ui.Alignment.Companion.o
    TransitionStyle.NoneStyle -> androidx.compose.ui.Alignment.Companion.n
    TransitionStyle.ScaleStyle -> androidx.compose.ui.Alignment.Companion.m
}

/**
 * A non-null spacing builds a spaced arrangement from the placement's alignment; for example, 7.9
 * becomes 7.0 and -2.5 becomes -2.0, because toInt rounds toward zero.
 */
private fun toFlexJustification(flexJustificationModel: PlacementLayout, spacing: Float?): androidx.compose.foundation.layout.Arrangement.l_2 = when {
    // The spacing is cut down to a whole number before it is applied
    spacing != null -> androidx.compose.foundation.layout.Arrangement.i_2(spacing.toInt().toFloat(), false, Bd.h_2(12, when (flexJustificationModel) {
        PlacementLayout.StartLayout -> androidx.compose.ui.Alignment.Companion.k
        PlacementLayout.CenterLayout -> androidx.compose.ui.Alignment.Companion.l
        PlacementLayout.EndLayout -> androidx.compose.ui.Alignment.Companion.j
    }))

    // Without spacing, each of the three placements maps to its own fixed arrangement.
    flexJustificationModel == PlacementLayout.CenterLayout -> androidx.compose.foundation.layout.Arrangement.d
    flexJustificationModel == PlacementLayout.StartLayout -> androidx.compose.foundation.layout.Arrangement.e
    flexJustificationModel == PlacementLayout.EndLayout -> androidx.compose.foundation.layout.Arrangement.c
    else -> throw NoWhenBranchMatchedException()
}

internal fun toFlexAlignments(alignments: BasicStateBlockModel<TransitionStyle>): ContainerMapper<androidx.compose.ui.Alignment.b_2> =
    ContainerMapper(
        defaultValue = toFlexAlignment(alignments.defaultValue),
        pressed = alignments.pressed?.let { toFlexAlignment(it) },
        hovered = alignments.hovered?.let { toFlexAlignment(it) },
        focussed = alignments.focussed?.let { toFlexAlignment(it) },
        disabled = alignments.disabled?.let { toFlexAlignment(it) } ,
    )

/**
 * A state's spacing is read only when that state's arrangement is non-null. So when pressed has an
 * arrangement but no pressed spacing, it gets a fixed arrangement even if a default spacing
 * exists. When the whole spacing block is null, every state gets a fixed arrangement.
 */
internal fun toFlexArrangements(arrangements: BasicStateBlockModel<PlacementLayout>, spacing: BasicStateBlockModel<Float>?): ContainerMapper<androidx.compose.foundation.layout.Arrangement.l_2> =
    ContainerMapper(
        defaultValue = toFlexJustification(arrangements.defaultValue, spacing?.defaultValue),
        pressed = arrangements.pressed?.let { toFlexJustification(it, spacing?.pressed) },
        hovered = arrangements.hovered?.let { toFlexJustification(it, spacing?.hovered) },
        focussed = arrangements.focussed?.let { toFlexJustification(it, spacing?.focussed) },
        disabled = arrangements.disabled?.let { toFlexJustification(it, spacing?.disabled) } ,
    )
