/*
 * Holds one state's resolved sizing, offset, styling, alignment and text values in Compose unit
 * types. It is the type of the default value in the state blocks and of the transition property in
 * the image and item models.
 */
package ui.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.DpOffset
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.font.FontWeight

/**
 * Nullable fields stand for unset values. matchParentSize, arrangementUiModel and alignmentUiModel
 * cannot be null, so every instance must supply them.
 */
public data class ModifierPropertiesUiModel(
    //weight
    val weight : Float?,

    //offset
    val offset: DpOffset?,

    //minimum and maximum sizes
    val minHeight: Dp?,

    val minWidth: Dp?,
    val maxHeight: Dp?,
    val maxWidth: Dp?,

    //width and height
    val fixedHeight: Dp?,
    val fixedWidth: Dp?,
    val percentHeight: Float?,
    val percentWidth: Float?,
    val width: Float?,
    val height: Float?,

    // styling tokens
    val shadow: ShadowUiModel?,
    val border: BorderUiModel?,
    val blurRadius: Float?,
    val backgroundColor: ThemeColorUiModel?,
    val padding: PaddingValues?,
    val margin: PaddingValues?,
    val matchParentSize: Boolean,
    val rotateZ: Float?,
    val arrangementUiModel: Bias,
    val alignmentUiModel: FloatFactor,

    //align self
    val alignSelfVertical: FloatFactor?,
    val alignSelfHorizontal: FloatFactor?,
    val gap: Float?,

    //basic text properties
    val textColor: ThemeColorUiModel?,
    val fontSize: TextUnit?,
    val fontWeight: FontWeight?,
    val maxLines: Int?
)
