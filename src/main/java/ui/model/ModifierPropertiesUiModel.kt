package ui.model

import g2.FloatUtils
import androidx.compose.ui.unit.FontScaling
import g2.IndexedPair
import s0.TabState
import androidx.compose.ui.text.font.FontWeight

/**
 * A null field means the property is unset. Size can come from fixed, percent or plain
 * width/height values. Only matchParentSize, arrangementUiModel and alignmentUiModel must always
 * be given.
 */
public data class ModifierPropertiesUiModel(
    //weight
    val weight : Float?,

    //offset
    val offset: IndexedPair?,

    //minimum and maximum sizes
    val minHeight: FloatUtils?,

    val minWidth: FloatUtils?,
    val maxHeight: FloatUtils?,
    val maxWidth: FloatUtils?,

    //width and height
    val fixedHeight: FloatUtils?,
    val fixedWidth: FloatUtils?,
    val percentHeight: Float?,
    val percentWidth: Float?,
    val width: Float?,
    val height: Float?,

    // styling tokens
    val shadow: ShadowUiModel?,
    val border: BorderUiModel?,
    val blurRadius: Float?,
    val backgroundColor: ThemeColorUiModel?,
    val padding: TabState?,
    val margin: TabState?,
    val matchParentSize: Boolean,
    val rotateZ: Float?,
    val arrangementUiModel: BiasUiModel,
    val alignmentUiModel: FloatFactorUiModel,

    //align self
    val alignSelfVertical: FloatFactorUiModel?,
    val alignSelfHorizontal: FloatFactorUiModel?,
    val gap: Float?,

    //basic text properties
    val textColor: ThemeColorUiModel?,
    val fontSize: FontScaling?,
    val fontWeight: FontWeight?,
    val maxLines: Int?
)
