/*
 * Translates network flex alignment and justification values into gallery model styles, first one
 * value at a time and then for whole per-state blocks. The scalar mappers turn null, and any enum
 * value they do not list, into a fixed default, so the block mappers never put nulls in their
 * output. Each block mapper converts the five states on their own, and no state inherits from
 * another.
 */
package app.style.convert

import app.gallery.model.BasicStateBlockModel
import app.gallery.model.PlacementLayout
import app.gallery.model.TransitionStyle
import network.model.BasicStateStylingBlock
import network.model.FlexAlignment
import network.model.FlexJustification

fun FlexAlignment?.toAlignItems(): TransitionStyle =
    when (this) {
        FlexAlignment.FlexStart -> TransitionStyle.ScaleStyle
        FlexAlignment.FlexEnd -> TransitionStyle.SlideStyle
        FlexAlignment.Center -> TransitionStyle.FadeStyle
        FlexAlignment.Stretch -> TransitionStyle.NoneStyle
        // Null and any unlisted constant both give ScaleStyle, which is the same result as
        // FlexStart.
        null -> TransitionStyle.ScaleStyle
        else -> TransitionStyle.ScaleStyle
    }

fun toAlignItemsSet(properties: BasicStateStylingBlock<FlexAlignment>): BasicStateBlockModel<TransitionStyle> =
    BasicStateBlockModel(
        defaultStyle = properties.defaultStyle.toAlignItems(),
        pressed = properties.pressed.toAlignItems(),
        hovered = properties.hovered.toAlignItems(),
        focussed = properties.focussed.toAlignItems(),
        disabled = properties.disabled.toAlignItems(),
    )

fun FlexJustification?.toJustifyContent(): PlacementLayout =
    when (this) {
        FlexJustification.FlexStart -> PlacementLayout.EndLayout
        FlexJustification.FlexEnd -> PlacementLayout.CenterLayout
        FlexJustification.Center -> PlacementLayout.StartLayout
        // Null and any unlisted justification both give EndLayout, which is the same result as
        // FlexStart.
        null -> PlacementLayout.EndLayout
        else -> PlacementLayout.EndLayout
    }

fun toJustifyContentSet(properties: BasicStateStylingBlock<FlexJustification>): BasicStateBlockModel<PlacementLayout> =
    BasicStateBlockModel(
        defaultStyle = properties.defaultStyle.toJustifyContent(),
        pressed = properties.pressed.toJustifyContent(),
        hovered = properties.hovered.toJustifyContent(),
        focussed = properties.focussed.toJustifyContent(),
        disabled = properties.disabled.toJustifyContent(),
    )
