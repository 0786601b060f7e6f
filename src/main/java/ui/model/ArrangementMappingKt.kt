/*
 * Converts gallery layout models into Compose arrangement and alignment values, one per
 * interaction state. toArrangementStates and toAlignmentStates go through each state of a
 * BasicStateBlockModel and hand each state to toFlexJustification or toFlexAlignment. The default
 * state is always converted. Any other state stays null when its source value is null.
 */
package ui.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.gallery.model.BasicStateBlockModel
import app.gallery.model.PlacementLayout
import app.gallery.model.TransitionStyle

internal fun toFlexJustification(
  flexJustificationModel: PlacementLayout,
  spacingSize: Float?,
): Arrangement.Horizontal {
  // A spacing size switches from the plain Start, Center or End arrangement to spacedBy, with the
  // placement's alignment used for leftover space.
  return if (spacingSize != null) {
    // toInt truncates toward zero, so 12.7f becomes 12.dp and 0.9f becomes 0.dp.
    val size = spacingSize.toInt().dp
    when (flexJustificationModel) {
      PlacementLayout.StartLayout -> Arrangement.spacedBy(size, Alignment.Start)
      PlacementLayout.CenterLayout -> Arrangement.spacedBy(space = size, alignment = Alignment.CenterHorizontally)
      PlacementLayout.EndLayout -> Arrangement.spacedBy(space = size, alignment = Alignment.End)
    }
  } else {
    when (flexJustificationModel) {
      PlacementLayout.StartLayout -> Arrangement.Start
      PlacementLayout.CenterLayout -> Arrangement.Center
      PlacementLayout.EndLayout -> Arrangement.End
    }
  }
}

/**
 * Slide maps to bottom, Fade to center and Scale to top.
 */
internal fun toFlexAlignment(flexJAlignmentModel: TransitionStyle): Alignment.Vertical {
  return when (flexJAlignmentModel) {
    TransitionStyle.SlideStyle -> Alignment.Bottom
    TransitionStyle.FadeStyle -> Alignment.CenterVertically
    TransitionStyle.ScaleStyle -> Alignment.Top
    // Any other model is centered vertically.
    else -> Alignment.CenterVertically
  }
}

/**
 * Sizes are paired with placements state by state. If sizes is null, or a state's size is missing,
 * that state gets the unspaced arrangement. A size given for a state whose placement is null is
 * dropped.
 */
internal fun toArrangementStates(
  arrangements: BasicStateBlockModel<PlacementLayout>,
  sizes: BasicStateBlockModel<Float>?,
): BasicStateBlockUiModel<Arrangement.Horizontal> {
  return BasicStateBlockUiModel(
    default = toFlexJustification(arrangements.default, sizes?.default),
    pressed = arrangements.pressed?.let { toFlexJustification(it, sizes?.pressed) },
    hovered = arrangements.hovered?.let { toFlexJustification(it, sizes?.hovered) },
    focussed = arrangements.focussed?.let { toFlexJustification(it, sizes?.focussed) },
    disabled = arrangements.disabled?.let { toFlexJustification(it, sizes?.disabled) },
  )
}

internal fun toAlignmentStates(alignments: BasicStateBlockModel<TransitionStyle>)
    : BasicStateBlockUiModel<Alignment.Vertical> {
  return BasicStateBlockUiModel(
    default = toFlexAlignment(alignments.default),
    pressed = alignments.pressed?.let { toFlexAlignment(it) },
    hovered = alignments.hovered?.let { toFlexAlignment(it) },
    focussed = alignments.focussed?.let { toFlexAlignment(it) },
    disabled = alignments.disabled?.let { toFlexAlignment(it) },
  )
}
