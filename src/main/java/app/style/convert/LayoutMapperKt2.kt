/*
 * Converts two kinds of icon style models into image layout models, one variant per source type.
 * Both functions follow the same path. They map optional conditional transitions into
 * TransitionProperties, then split each entry of styles.elements.own into per-state blocks
 * (default, pressed, hovered, focussed, disabled) for text, general properties and borders. Each
 * group of blocks goes to its own mapper. The element list drives every group, so the i-th text,
 * general and border block all describe the same element. The two functions differ only in where
 * transition render parameters are read and where the displayed name comes from: bound data for
 * the data icon, the model's own name for the static icon.
 */
package app.style.convert

import app.binding.DataBinder
import app.gallery.model.ImageBaseModel
import app.gallery.model.TransitionProperties
import app.offer.placeholder.CheckoutUiModel
import com.raltetia.core.model.placement.CreativeIcon
import com.raltetia.core.model.placement.OfferLayout
import network.model.BasicStateStylingBlock
import network.model.DataIconModel
import network.model.GeneralProperties
import network.model.StaticIconModel
import network.model.TextStylingProperties

/**
 * Builds variant A for an icon whose displayed text comes from data binding; map becomes the attr
 * keys, and layout is passed to the binder along with iconKey.
 */
fun DataIconModel.toPlacementLayout(
    map: Map<String, Any?>?,
    layout: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType,
): ImageBaseModel.ImageBaseVariantA {
    val styles = this.styles
    
    // Built only when conditional transitions exist, otherwise null; each predicate is converted
    // for the given layoutType, and the render parameters come from the transition value's own
    // styles, with the first argument left null.
    val transitions = styles?.conditionalTransitions?.let { source ->
        TransitionProperties(
            predicates = source.predicates.map { cond ->
                ConditionMapper.toCondition(cond, layoutType)
            },
            duration = source.duration,
            renderParams = toRenderParams(
                null,
                source.value.own?.background,
                source.value.own?.border,
                source.value.own?.dimension,
                source.value.own?.flexChild,
                source.value.own?.spacing,
                source.value.own?.text,
            )
        )
    }
    
    val iconElements = styles?.elements?.own
    val checkoutTextStylingPropertiesList = mutableListOf<BasicStateStylingBlock<TextStylingProperties>>()
    // Adds one text block per element in list order, holding the default text and each state's
    // text, or null where that state is absent; a null element list leaves this list empty rather
    // than null.
    iconElements?.forEach { elem ->
        val def = elem.defaultStyle
        val pressed = elem.pressed
        val hovered = elem.hovered
        val focussed = elem.focussed
        val disabled = elem.disabled
        checkoutTextStylingPropertiesList.add(
            BasicStateStylingBlock(
                def.text, pressed?.text, hovered?.text, focussed?.text, disabled?.text
            )
        )
    }
    
    // Unlike the text list, this stays null when the element list is null, which in turn makes the
    // styling passed to the result null; an empty element list gives an empty list that is still
    // mapped.
    val generalPropertiesList = iconElements?.map { elem ->
        BasicStateStylingBlock(
            GeneralProperties(
                dimension = elem.defaultStyle.dimension,
                spacing = elem.defaultStyle.spacing,
                flexChild = elem.defaultStyle.flexChild,
                background = elem.defaultStyle.background,
            ),
            GeneralProperties(
                dimension = elem.pressed?.dimension,
                spacing = elem.pressed?.spacing,
                flexChild = elem.pressed?.flexChild,
                background = elem.pressed?.background,
            ),
            GeneralProperties(
                dimension = elem.hovered?.dimension,
                spacing = elem.hovered?.spacing,
                flexChild = elem.hovered?.flexChild,
                background = elem.hovered?.background,
            ),
            GeneralProperties(
                dimension = elem.focussed?.dimension,
                spacing = elem.focussed?.spacing,
                flexChild = elem.focussed?.flexChild,
                background = elem.focussed?.background,
            ),
            GeneralProperties(
                dimension = elem.disabled?.dimension,
                spacing = elem.disabled?.spacing,
                flexChild = elem.disabled?.flexChild,
                background = elem.disabled?.background,
            ),
        )
    }
    
    val borderProperties = iconElements?.map { elem ->
        BasicStateStylingBlock(
            elem.defaultStyle.border,
            elem.pressed?.border,
            elem.hovered?.border,
            elem.focussed?.border,
            elem.disabled?.border
        )
    }?.toMutableList()
    
    // One border block per element; an empty list still goes to the mapper
    val elementCount = iconElements?.size ?: 0
    // Rebuilds the border blocks by index and passes them to the mapper as non-overlay borders;
    // borderProperties has one entry per element, so for two elements indices 0 and 1 copy blocks
    // 0 and 1 field by field.
    val borders = (0 until elementCount).map { index ->
        BasicStateStylingBlock(
            borderProperties?.getOrNull(index)?.defaultStyle,
            borderProperties?.getOrNull(index)?.pressed,
            borderProperties?.getOrNull(index)?.hovered,
            borderProperties?.getOrNull(index)?.focussed,
            borderProperties?.getOrNull(index)?.disabled
        )
    }.let {
        BorderMapper.toBorders(it, isOverlay = false)
    }
    
    val mapStyles = generalPropertiesList?.let { OfferGeneralStyleMapper.mapGeneralStyles(it) }
    // Looks up iconKey as a CreativeIcon in the given layout; when the binder returns null, or the
    // result of a() is null, orEmpty substitutes an empty value so the name is never built from
    // null.
    val data = dataBinding.bind(iconKey, CreativeIcon::class.java, layout)?.a().orEmpty()
    val styleList = mapStyles
    // Order comes from the first element's default flexChild and is 0 when there are no elements
    // or any link in that chain is null.
    return ImageBaseModel.ImageBaseVariantA(
        styling = styleList,
        Transition = transitions,
        attr = convertKeys(map),
        order = iconElements?.getOrNull(0)?.defaultStyle?.flexChild?.order ?: 0,
        style = checkoutTextStylingPropertiesList.let {
            // Receives one text block per element, or an empty list when there are none.
            OfferStyleMapper.buildBoundProperties(it)
        },
        borders = borders,
        name = CheckoutUiModel.TextValue(data)
    )
}

/**
 * Builds variant B through the same steps as toPlacementLayout, but needs no binder or layout
 * because the name is taken directly from this.name.
 */
fun StaticIconModel.toOfferLayout(
    map: Map<String, Any?>?,
    layoutType: LayoutType,
): ImageBaseModel.ImageBaseVariantB {
    val styles = this.styles
    
    // Render parameters here are read from the transition value's styles rather than own;
    // otherwise the mapping matches the data icon path.
    val transitions = styles?.conditionalTransitions?.let { source ->
        TransitionProperties(
            predicates = source.predicates.map { cond ->
                ConditionMapper.toCondition(cond, layoutType)
            },
            duration = source.duration,
            renderParams = toRenderParams(
                null,
                source.value.styles?.background,
                source.value.styles?.border,
                source.value.styles?.dimension,
                source.value.styles?.flexChild,
                source.value.styles?.spacing,
                source.value.styles?.text,
            )
        )
    }
    
    val iconElements = styles?.elements?.own
    val checkoutTextStylingPropertiesList = mutableListOf<BasicStateStylingBlock<TextStylingProperties>>()
    iconElements?.forEach { elem ->
        val def = elem.defaultStyle
        val pressed = elem.pressed
        val hovered = elem.hovered
        val focussed = elem.focussed
        val disabled = elem.disabled
        checkoutTextStylingPropertiesList.add(
            BasicStateStylingBlock(
                def.text, pressed?.text, hovered?.text, focussed?.text, disabled?.text
            )
        )
    }
    
    val generalPropertiesList = iconElements?.map { elem ->
        BasicStateStylingBlock(
            GeneralProperties(
                dimension = elem.defaultStyle.dimension,
                spacing = elem.defaultStyle.spacing,
                flexChild = elem.defaultStyle.flexChild,
                background = elem.defaultStyle.background,
            ),
            GeneralProperties(
                dimension = elem.pressed?.dimension,
                spacing = elem.pressed?.spacing,
                flexChild = elem.pressed?.flexChild,
                background = elem.pressed?.background,
            ),
            GeneralProperties(
                dimension = elem.hovered?.dimension,
                spacing = elem.hovered?.spacing,
                flexChild = elem.hovered?.flexChild,
                background = elem.hovered?.background,
            ),
            GeneralProperties(
                dimension = elem.focussed?.dimension,
                spacing = elem.focussed?.spacing,
                flexChild = elem.focussed?.flexChild,
                background = elem.focussed?.background,
            ),
            GeneralProperties(
                dimension = elem.disabled?.dimension,
                spacing = elem.disabled?.spacing,
                flexChild = elem.disabled?.flexChild,
                background = elem.disabled?.background,
            ),
        )
    }
    
    val borderProperties = iconElements?.map { elem ->
        BasicStateStylingBlock(
            elem.defaultStyle.border,
            elem.pressed?.border,
            elem.hovered?.border,
            elem.focussed?.border,
            elem.disabled?.border
        )
    }?.toMutableList()
    
    // One border block per element; an empty list still goes to the mapper
    val elementCount = iconElements?.size ?: 0
    // Same index-by-index copy as in the data icon path, producing one non-overlay border block
    // per element.
    val borders = (0 until elementCount).map { index ->
        BasicStateStylingBlock(
            borderProperties?.getOrNull(index)?.defaultStyle,
            borderProperties?.getOrNull(index)?.pressed,
            borderProperties?.getOrNull(index)?.hovered,
            borderProperties?.getOrNull(index)?.focussed,
            borderProperties?.getOrNull(index)?.disabled
        )
    }.let {
        BorderMapper.toBorders(it, isOverlay = false)
    }
    // Null when the element list is null, as in the data icon path, so the result's styling is
    // then null too.
    val styleList = generalPropertiesList?.let { OfferGeneralStyleMapper.mapGeneralStyles(it) }
    return ImageBaseModel.ImageBaseVariantB(
        styling = styleList,
        Transition = transitions,
        attr = convertKeys(map),
        order = iconElements?.getOrNull(0)?.defaultStyle?.flexChild?.order ?: 0,
        style = checkoutTextStylingPropertiesList.let {
            OfferStyleMapper.buildBoundProperties(it)
        },
        borders = borders,
        name = CheckoutUiModel.TextValue(this.name)
    )
}
