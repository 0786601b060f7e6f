/*
 * Describes a bottom sheet: state-keyed modifier properties, the backdrop color and whether the
 * backdrop may close the sheet, its children, an optional background image or color, overflow and
 * transition settings.
 */
package ui.model

import androidx.compose.ui.graphics.Color

data class BottomSheetUiModel constructor(
    override val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    val backDropBackgroundColor: Color,
    val borderRadius: Int?,
    val allowBackdropToClose: Boolean,
    val children: List<ChildModel>,
    val backgroundImageUiModel: ImageUiModel?,
    val backgroundColor: Color?,
    val overflow: List<Overflow>,
     // animation
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<TransitionPredicate>?,
    val transitionDuration: Int
) : PropertyHolder
