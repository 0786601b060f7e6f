/*
 * Converts network rich-text styling into gallery presentation models. buildPresentation walks a
 * rich text's own and link style elements, collecting per-state text styles and handing them to
 * buildBoundProperties, which folds them block by block through mergeTextStyles and converts each
 * result with toTextStyle. Non-text properties (dimension, spacing, flex child, background) are
 * accumulated separately inside buildPresentation and passed to mapStateStyles. Element order
 * matters, because each block's unset values are filled from the blocks before it.
 */
package app.style.convert

import app.gallery.model.BaseTextModel
import app.gallery.model.BasicStateBlockModel
import app.gallery.model.LayoutPlacement
import app.gallery.model.TextStylingPropertiesModel
import app.gallery.model.TransitionProperties
import app.gallery.model.ViewportStrategy
import binding.DataBinder
import com.raltetia.core.model.placement.OfferLayout
import network.model.BasicStateStylingBlock
import network.model.GeneralProperties
import network.model.InlineTextStylingProperties
import network.model.LinkOpenTarget
import network.model.RichTextModel
import network.model.TextStylingProperties
import network.model.mergeBackground
import network.model.mergeDimension
import network.model.mergeFlexChild
import network.model.mergeStyles
import network.model.mergeText

/**
 * Field-by-field merge in which a wins and b fills only the fields a leaves null. It returns null
 * only when both inputs are null; otherwise it builds a fresh object, even when one side is null.
 */
fun mergeTextStyles(a: TextStylingProperties?, b: TextStylingProperties?): TextStylingProperties? {
	if (a == null && b == null) return null
	return TextStylingProperties(
		textColor=a?.textColor ?: b?.textColor,
		fontSize=a?.fontSize ?: b?.fontSize,
		fontFamily=a?.fontFamily ?: b?.fontFamily,
		fontWeight=a?.fontWeight ?: b?.fontWeight,
		lineHeight=a?.lineHeight ?: b?.lineHeight,
		horizontalTextAlign=a?.horizontalTextAlign ?: b?.horizontalTextAlign,
		baselineTextAlign=a?.baselineTextAlign ?: b?.baselineTextAlign,
		fontStyle=a?.fontStyle ?: b?.fontStyle,
		textTransform=a?.textTransform ?: b?.textTransform,
		letterSpacing=a?.letterSpacing ?: b?.letterSpacing,
		textDecoration=a?.textDecoration ?: b?.textDecoration,
		lineLimit=a?.lineLimit ?: b?.lineLimit
	)
}

/**
 * Builds the gallery model by mapping each network enum to a counterpart through fixed one-to-one
 * when branches. A null style still yields a model, with every field null except horizontal
 * alignment (ViewportStrategyD) and font-style sizing (FillSizing), which have non-null defaults.
 */
fun toTextStyle(style: TextStylingProperties?): TextStylingPropertiesModel {
	// The color string goes through parseColor, and a missing color stays null.
	val color = style?.textColor?.let { parseColor(it) }
	val size = style?.fontSize
	val family = style?.fontFamily
	val weight = when (style?.fontWeight) {
		null -> null
		network.model.FontWeight.W100 -> app.gallery.model.LayoutStrategy.LayoutStrategyA
		network.model.FontWeight.W200 -> app.gallery.model.LayoutStrategy.LayoutStrategyB
		network.model.FontWeight.W300 -> app.gallery.model.LayoutStrategy.LayoutStrategyC
		network.model.FontWeight.W400 -> app.gallery.model.LayoutStrategy.LayoutStrategyD
		network.model.FontWeight.W500 -> app.gallery.model.LayoutStrategy.LayoutStrategyE
		network.model.FontWeight.W600 -> app.gallery.model.LayoutStrategy.LayoutStrategyF
		network.model.FontWeight.W700 -> app.gallery.model.LayoutStrategy.LayoutStrategyG
		network.model.FontWeight.W800 -> app.gallery.model.LayoutStrategy.LayoutStrategyH
		network.model.FontWeight.W900 -> app.gallery.model.LayoutStrategy.LayoutStrategyI
	}
	val lineHeight = style?.lineHeight
	val hAlign = when (style?.horizontalTextAlign) {
		// Null shares the Left branch, so horizontal alignment is never null in the resulting
		// model.
		null, network.model.FontJustification.Left -> ViewportStrategy.ViewportStrategyD
		network.model.FontJustification.Right -> ViewportStrategy.ViewportStrategyE
		network.model.FontJustification.Center -> ViewportStrategy.ViewportStrategyA
		network.model.FontJustification.Start -> ViewportStrategy.ViewportStrategyF
		network.model.FontJustification.End -> ViewportStrategy.ViewportStrategyB
		network.model.FontJustification.Justify -> ViewportStrategy.ViewportStrategyC
	}
	val vAlign = when (style?.baselineTextAlign) {
		null -> null
		network.model.FontBaselineAlignment.Super -> app.gallery.model.Alignment.Trailing
		network.model.FontBaselineAlignment.Sub -> app.gallery.model.Alignment.Center
		network.model.FontBaselineAlignment.Baseline -> app.gallery.model.Alignment.Leading
	}
	val fontStyleSizing = when (style?.fontStyle) {
		// An unset font style falls into the Normal branch, so this field is always set.
		null, network.model.FontStyle.Normal -> app.gallery.model.PlacementSizing.FillSizing
		network.model.FontStyle.Italic -> app.gallery.model.PlacementSizing.FixedSizing
	}
	val transform = when (style?.textTransform) {
		null -> null
		network.model.TextTransform.Capitalize -> app.gallery.model.TextTransform.UppercaseTransform
		network.model.TextTransform.Uppercase -> app.gallery.model.TextTransform.NoTransform
		network.model.TextTransform.Lowercase -> app.gallery.model.TextTransform.LowercaseTransform
		network.model.TextTransform.None -> app.gallery.model.TextTransform.CapitalizeTransform
	}
	val letterSpacing = style?.letterSpacing
	val decoration = when (style?.textDecoration) {
		null -> null
		network.model.TextDecoration.Underline -> app.gallery.model.SizeMode.Wrap
		network.model.TextDecoration.StrikeThrough -> app.gallery.model.SizeMode.Fill
		network.model.TextDecoration.None -> app.gallery.model.SizeMode.Fixed
	}
	val lineLimit = style?.lineLimit
	return TextStylingPropertiesModel(color, size, family, weight, lineHeight, hAlign, vAlign, fontStyleSizing, transform, letterSpacing, decoration, lineLimit)
}

fun RichTextModel.buildPresentation(
	baseSizes: Map<String, Int>?,
	layoutId: OfferLayout?,
	templateId: String?,
	dataBinding: DataBinder,
	layoutType: LayoutType
): BaseTextModel.LinkTextModel {
	// Transitions exist only when conditional transitions are present. Each predicate is converted
	// with the layout type, and the target values are rendered from the transition's own
	// background, dimension, flex child, spacing and text.
	val transitions = styles?.conditionalTransitions?.let { t ->
		val v = t.value
		val own = v.own
		TransitionProperties(t.predicates.map { toCondition(it, layoutType) }, t.duration, toRenderParams(null, own?.background, null, own?.dimension, own?.flexChild, own?.spacing, own?.text))
	}
	// These hold running non-text properties for each state, carried across elements so that each
	// element inherits what earlier ones set.
	var general: GeneralProperties? = null
	var pressedGeneral: GeneralProperties? = null
	var hoveredGeneral: GeneralProperties? = null
	var focussedGeneral: GeneralProperties? = null
	var disabledGeneral: GeneralProperties? = null
	// Collects raw per-state text styles for each own element; they are merged later in
	// buildBoundProperties.
	val basicStates = ArrayList<BasicStateStylingBlock<TextStylingProperties?>>()
	// Produces one style block per own element, in order, and is null when styles or their
	// elements are absent.
	val styleBlocks = styles?.elements?.own?.map { presetRoot ->
		val own = presetRoot.defaultStyle
		basicStates += BasicStateStylingBlock(own.text, presetRoot.pressed?.text, presetRoot.hovered?.text, presetRoot.focussed?.text, presetRoot.disabled?.text)
		val pressed = presetRoot.pressed?.let { GeneralProperties(it.dimension, it.spacing, it.flexChild, it.background) }
		val hovered = presetRoot.hovered?.let { GeneralProperties(it.dimension, it.spacing, it.flexChild, it.background) }
		val focussed = presetRoot.focussed?.let { GeneralProperties(it.dimension, it.spacing, it.flexChild, it.background) }
		val disabled = presetRoot.disabled?.let { GeneralProperties(it.dimension, it.spacing, it.flexChild, it.background) }
		// The element's own values take precedence, and earlier elements fill the gaps. For
		// example, if the first element sets a background and the second sets only a dimension,
		// the second block gets both.
		general = GeneralProperties(mergeDimension(own.dimension, general?.dimension), mergeText(own.spacing, general?.spacing), mergeFlexChild(own.flexChild, general?.flexChild), mergeBackground(own.background, general?.background))
		pressedGeneral = mergeStyles(pressed, pressedGeneral)
		hoveredGeneral = mergeStyles(hovered, hoveredGeneral)
		focussedGeneral = mergeStyles(focussed, focussedGeneral)
		disabledGeneral = mergeStyles(disabled, disabledGeneral)
		mapStateStyles(BasicStateStylingBlock(general, pressedGeneral, hoveredGeneral, focussedGeneral, disabledGeneral))
	}
	val linkStates = ArrayList<BasicStateStylingBlock<TextStylingProperties?>>()
	// Link-styled text states are converted from inline properties with toStyle. Absent states
	// stay null, so buildBoundProperties falls back to the default style for them.
	styles?.elements?.link?.forEach { ls ->
		linkStates += BasicStateStylingBlock(toStyle(ls.defaultStyle.text), ls.pressed?.text?.let { toStyle(it) }, ls.hovered?.text?.let { toStyle(it) }, ls.focussed?.text?.let { toStyle(it) }, ls.disabled?.text?.let { toStyle(it) })
	}
	// Order comes from the first own element's flex child and defaults to 0. Links open internally
	// only for LinkOpenTarget.Internally; any other value maps to Externally.
	return BaseTextModel.LinkTextModel(
		styleBlocks,
		transitions,
		toBreakpointMap(baseSizes),
		styles?.elements?.own?.getOrNull(0)?.defaultStyle?.flexChild?.order ?: 0,
		buildBoundProperties(basicStates),
		if (openLinks == LinkOpenTarget.Internally) LayoutPlacement.Internally else LayoutPlacement.Externally,
		buildBoundProperties(linkStates),
		dataBinding.bind(value, templateId, layoutId)
	)
}

/**
 * Copies only nine inline fields, so line height, horizontal alignment and line limit take the
 * constructor's defaults. A null input gives null.
 */
fun toStyle(it: InlineTextStylingProperties?): TextStylingProperties? {
	return it?.let {
		TextStylingProperties(
		baselineTextAlign = it.baselineTextAlign,
		fontStyle = it.fontStyle,
		fontWeight = it.fontWeight,
		textDecoration = it.textDecoration,
		textTransform = it.textTransform,
		textColor = it.textColor,
		fontSize = it.fontSize,
		letterSpacing = it.letterSpacing,
		fontFamily = it.fontFamily,)
	}
}

// Each block inherits unset properties from the blocks before it; state styles fall back to the default style.
fun buildBoundProperties(properties: ArrayList<BasicStateStylingBlock<TextStylingProperties?>>): ArrayList<BasicStateBlockModel> {
	val mutableListOf = ArrayList<BasicStateBlockModel>()
	var defaultStyleGeneral: TextStylingProperties? = null
	var pressStateGeneral: TextStylingProperties? = null
	var hoverStateGeneral: TextStylingProperties? = null
	var focusStateGeneral: TextStylingProperties? = null
	var disabledStateGeneral: TextStylingProperties? = null
	// Each iteration first updates the running styles and then emits one model, so the output has
	// exactly one entry per input block.
	properties.forEach { block ->
		defaultStyleGeneral = mergeTextStyles(block.defaultStyle, defaultStyleGeneral)
		pressStateGeneral = block.pressed?.let {
			// Precedence for a state is this block's state values, then the running default, then
			// the earlier result for that state. For example, block 1 with default red and pressed
			// size 20 gives pressed {red, 20}. Block 2 with default blue and no pressed state
			// leaves pressed at {red, 20}, while the default becomes blue.
			mergeTextStyles(mergeTextStyles(it, defaultStyleGeneral), pressStateGeneral)
		} ?: pressStateGeneral
		hoverStateGeneral = block.hovered?.let {
			mergeTextStyles(mergeTextStyles(it, defaultStyleGeneral), hoverStateGeneral)
		} ?: hoverStateGeneral
		focusStateGeneral = block.focussed?.let {
			mergeTextStyles(mergeTextStyles(it, defaultStyleGeneral), focusStateGeneral)
		} ?: focusStateGeneral
		disabledStateGeneral = block.disabled?.let {
			mergeTextStyles(mergeTextStyles(it, defaultStyleGeneral), disabledStateGeneral)
		} ?: disabledStateGeneral

		mutableListOf.add(
			BasicStateBlockModel(
				toTextStyle(defaultStyleGeneral),
				toTextStyle(pressStateGeneral ?: defaultStyleGeneral),
				toTextStyle(hoverStateGeneral ?: defaultStyleGeneral),
				toTextStyle(focusStateGeneral ?: defaultStyleGeneral),
				toTextStyle(disabledStateGeneral ?: defaultStyleGeneral)
			)
		)
	}
	// An empty input list returns an empty list.
	return mutableListOf
}
