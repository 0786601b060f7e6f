/*
 * Holds the resolved styling inputs for a component. Most of them are Compose State, so readers
 * observe changes through value, while the shadow, border, arrangements and content alignment are
 * plain values fixed at construction.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import ui.model.BorderUiModel
import ui.model.ShadowUiModel

class StyleParams(
    val margin: State<Boolean>,
    val offset: State<Offset>,
    val minWidth: State<Int>,
    val minHeight: State<Int>,
    val maxWidth: State<Int>,
    val maxHeight: State<Int>,
    val fixWidth: State<Int>,
    val fixHeight: State<Int>,
    val percentageWidth: State<Float>,
    val percentageHeight: State<Float>,
    val width: State<Boolean>,
    val height: State<Boolean>,
    val icon: ShadowUiModel?,
    val indicator: BorderUiModel?,
    val blurRadius: State<Radius>,
    val backgroundColor: State<Color>,
    val padding: State<PaddingValues>,
    val rotation: State<Float>,
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalArrangement: Arrangement.Vertical,
    val alignmentBias: State<Bias?>,
    val contentAlignment: s0.T_2?,
    val textColor: State<Color>,
    val fontSize: State<Int>,
    val fontWeight: State<FontWeight>,
    val maxLines: State<Int>
) {
    /**
     * Reads only the current value of the font-weight State at call time and returns that
     * FontWeight, with no other text properties applied.
     */
    fun resolveTextStyle(): FontWeight = fontWeight.value
}
