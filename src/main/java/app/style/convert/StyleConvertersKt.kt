/*
 * Converts network styling blocks into the gallery's container models. buildLayout works on
 * per-state blocks (default, pressed, hovered, focussed, disabled) and buildTree works on
 * stateless blocks. Both first pad every property to one entry per index, then fold the entries in
 * order so later indexes inherit or merge values from earlier ones, and finally zip the folded
 * lists by index into per-index property records. fillFloatProperties and fillSingleFloats do the
 * carry-over fold for gap and blur, and convertKeys rekeys transition maps by Breakpoint.
 * toRenderParams maps one set of properties directly, with no folding.
 */
package app.style.convert

import network.model.BackgroundStylingProperties
import network.model.BasicStateStylingBlock
import network.model.BorderStylingProperties
import network.model.ContainerStylingProperties
import network.model.DimensionStylingProperties
import network.model.FlexAlignment
import network.model.FlexChildStylingProperties
import network.model.FlexJustification
import network.model.GeneralProperties
import network.model.Overflow
import network.model.Shadow
import network.model.SpacingStylingProperties
import network.model.StatelessStylingBlock
import network.model.TextStylingProperties
import network.model.mergeBackground
import network.model.mergeDimension
import network.model.mergeFlexChild
import network.model.mergeText

import app.gallery.model.BasicStateBlockModel
import app.gallery.model.BorderPropertiesModel
import app.gallery.model.BorderStyle
import app.gallery.model.Breakpoint
import app.gallery.model.ContainerModel
import app.gallery.model.ContainerModel2
import app.gallery.model.ContainerPropertiesBlockState
import app.gallery.model.ContainerPropertiesModel
import app.gallery.model.ContainerPropertiesStateless
import app.gallery.model.ContainerShadowModel
import app.gallery.model.DomainTransition
import app.gallery.model.Offset
import app.gallery.model.PlacementLayout
import app.gallery.model.ThemeColorModel
import app.gallery.model.TransitionStyle

/**
 * Keeps only entries whose key Breakpoint.fromValue recognises and rekeys them by that Breakpoint.
 * A null receiver, or a map with no recognised keys, gives an empty map. If two string keys
 * resolve to the same Breakpoint, mapKeys keeps the value of the later entry in iteration order.
 */
public fun Map<String, Int>?.convertKeys(): Map<Breakpoint, Int> {
    val breakpoints = this?.filter {
        Breakpoint.fromValue(it.key) != null
    }?.mapKeys {
        // The !! relies on the filter above having dropped every key for which fromValue returns
        // null. fromValue runs a second time here, so it must give the same answer for the same
        // key.
        Breakpoint.fromValue(it.key)!!
    }?.toMap() ?: emptyMap()

    return breakpoints
}


/**
 * Produces one output per input entry and carries each state's last non-null value forward through
 * the list. An output is null until some entry has supplied a default; after that, states never
 * set fall back to the carried default. Example: inputs {default 4}, {pressed 6}, {default 8} give
 * (4,4,4,4,4), then (4,6,4,4,4), then (8,6,8,8,8). A state value seen before the first default is
 * remembered and appears once a default arrives.
 */
fun fillFloatProperties(properties: ArrayList<BasicStateStylingBlock<Float>>): ArrayList<BasicStateBlockModel<Float>?> {
    val model: ArrayList<BasicStateBlockModel<Float>?> = ArrayList(properties.size)
    // These hold the latest non-null value for each state and live across loop iterations, which
    // is what makes values carry over from earlier entries.
    var hasUpdatesDefault: Float? = null
    var hasUpdatesPressed: Float? = null
    var hasUpdatesHovered: Float? = null
    var hasUpdatesFocussed: Float? = null
    var hasUpdatesDisabled: Float? = null

    properties.forEach { property ->
        property.defaultStyle?.let {
            hasUpdatesDefault = it
        }
        property.pressed?.let {
            hasUpdatesPressed = it
        }
        property.hovered?.let {
            hasUpdatesHovered = it
        }
        property.focussed?.let {
            hasUpdatesFocussed = it
        }
        property.disabled?.let {
            hasUpdatesDisabled = it
        }

        // The !! on each fallback holds because hasUpdatesDefault was just checked non-null, and
        // it is only ever assigned non-null values inside let.
        model.add(if (hasUpdatesDefault!= null) {
            BasicStateBlockModel(
                defaultStyle = hasUpdatesDefault!!,
                pressed = (hasUpdatesPressed ?: hasUpdatesDefault)!!,
                hovered = (hasUpdatesHovered ?: hasUpdatesDefault)!!,
                focussed = (hasUpdatesFocussed ?: hasUpdatesDefault)!!,
                disabled = (hasUpdatesDisabled ?: hasUpdatesDefault)!!
            )
        } else null)
    }
    return model
}

/**
 * Same carry-over as fillFloatProperties, for single-value blocks. Each output holds the most
 * recent non-null defaultValue seen so far, and outputs stay null until the first one. Example:
 * null, 2, null, 5 gives null, 2, 2, 5.
 */
fun fillSingleFloats(properties: ArrayList<StatelessStylingBlock<Float>>): ArrayList<app.gallery.model.StatelessStylingBlock<Float>?> {
    val model = ArrayList<app.gallery.model.StatelessStylingBlock<Float>?>(properties.size)
    var hasUpdatesDefault: Float? = null

    properties.forEach { property ->
        property.defaultValue?.let {
            hasUpdatesDefault = it
        }
        model.add(if (hasUpdatesDefault!= null) {
            app.gallery.model.StatelessStylingBlock(
                defaultStyle = hasUpdatesDefault!!,
            )
        } else null)
    }
    return model
}


/**
 * Builds a stateful ContainerModel with one entry per index from 0 until size. Every input list is
 * read with getOrNull, so a list shorter than size contributes null at the missing indexes and a
 * longer list is cut to size. After padding, justify, align and overflow carry values forward,
 * shadows merge with earlier entries, gap and blur go through fillFloatProperties, and borders go
 * to BorderMapper.toBorders together with isMixedView.
 */
internal fun buildLayout(
    transition: Map<String, Int>? = null,
    children: List<ContainerModel2> = emptyList(),
    componentSize: Int?,
    placement: ArrayList<BasicStateStylingBlock<ContainerStylingProperties>>?,
    base: ArrayList<BasicStateStylingBlock<BackgroundStylingProperties>>?,
    border: ArrayList<BasicStateStylingBlock<BorderStylingProperties>>? = null,
    dimension: ArrayList<BasicStateStylingBlock<DimensionStylingProperties>>? = null,
    flexChild: ArrayList<BasicStateStylingBlock<FlexChildStylingProperties>>? = null,
    spacing: ArrayList<BasicStateStylingBlock<SpacingStylingProperties>>? = null,
    root: DimensionStylingProperties? = null,
    isMixedView: Boolean = false,
    forceScroll: Boolean = false,
): ContainerModel {

    // Per-index scratch lists. The loop below fills each with exactly size entries, so the folds
    // that follow yield lists as long as propertiesList.
    val justifyContent: ArrayList<BasicStateStylingBlock<FlexJustification>> = arrayListOf()
    val alignItems: ArrayList<BasicStateStylingBlock<FlexAlignment>> = arrayListOf()
    val borders: ArrayList<BasicStateStylingBlock<BorderStylingProperties>> = arrayListOf()
    val overflow: ArrayList<BasicStateStylingBlock<Overflow>> = arrayListOf()
    val shadow: ArrayList<BasicStateStylingBlock<Shadow>> = arrayListOf()
    val gap: ArrayList<BasicStateStylingBlock<Float>> = arrayListOf()
    val blur: ArrayList<BasicStateStylingBlock<Float>> = arrayListOf()

    // Null and counts below 2 all become 1: null gives 1, 0 gives 1, 3 gives 3.
    val size = (if ((componentSize ?: 1) > 1) componentSize else 1) ?: 1
    val propertiesList: ArrayList<BasicStateStylingBlock<GeneralProperties>> = arrayListOf()
    // Fill null values
    for (index in 0..<size) {
        // The five state slices of placement at this index. Each is null when placement is null or
        // has fewer than index + 1 entries.
        val defaultChanges = placement?.getOrNull(index)?.defaultStyle
        val pressedChanges = placement?.getOrNull(index)?.pressed
        val hoveredChanges = placement?.getOrNull(index)?.hovered
        val focussedChanges = placement?.getOrNull(index)?.focussed
        val disabledChanges = placement?.getOrNull(index)?.disabled

        // A missing default is filled with FlexStart here, so every justifyContent entry has a
        // non-null default. Missing state values stay null and are resolved in the fold below.
        justifyContent.add(
            BasicStateStylingBlock(
                defaultStyle = defaultChanges?.justifyContent ?: FlexJustification.FlexStart,
                pressed      = pressedChanges?.justifyContent,
                hovered      = hoveredChanges?.justifyContent,
                focussed     = focussedChanges?.justifyContent,
                disabled     = disabledChanges?.justifyContent
            ))
        // Same FlexStart filling as justifyContent, so alignItems defaults are never null either.
        alignItems.add(
            BasicStateStylingBlock(
                defaultStyle = defaultChanges?.alignItems ?: FlexAlignment.FlexStart,
                pressed      = pressedChanges?.alignItems,
                hovered      = hoveredChanges?.alignItems,
                focussed     = focussedChanges?.alignItems,
                disabled     = disabledChanges?.alignItems
            ))
        // Border blocks are copied state by state without any default, and are passed on to
        // BorderMapper.toBorders with their nulls included.
        borders.add(
            BasicStateStylingBlock(
                defaultStyle = border?.getOrNull(index)?.defaultStyle,
                pressed      = border?.getOrNull(index)?.pressed,
                hovered      = border?.getOrNull(index)?.hovered,
                focussed     = border?.getOrNull(index)?.focussed,
                disabled     = border?.getOrNull(index)?.disabled
            )
        )

        // Overflow, shadow, gap and blur keep their nulls here; the folds further down supply
        // defaults or carried values.
        overflow.add(
            BasicStateStylingBlock(
                defaultStyle = defaultChanges?.overflow,
                pressed      = pressedChanges?.overflow,
                hovered      = hoveredChanges?.overflow,
                focussed     = focussedChanges?.overflow,
                disabled     = disabledChanges?.overflow
            )
        )
        shadow.add(BasicStateStylingBlock(
            defaultStyle = defaultChanges?.shadow,
            pressed      = pressedChanges?.shadow,
            hovered      = hoveredChanges?.shadow,
            focussed     = focussedChanges?.shadow,
            disabled     = disabledChanges?.shadow
            ))
        gap.add(
            BasicStateStylingBlock(
                defaultStyle = defaultChanges?.gap,
                pressed      = pressedChanges?.gap,
                hovered      = hoveredChanges?.gap,
                focussed     = focussedChanges?.gap,
                disabled     = disabledChanges?.gap
            )
        )
        blur.add(
            BasicStateStylingBlock(
                defaultStyle = defaultChanges?.blur,
                pressed      = pressedChanges?.blur,
                hovered      = hoveredChanges?.blur,
                focussed     = focussedChanges?.blur,
                disabled     = disabledChanges?.blur
            )
        )

        // Groups dimension, spacing, flexChild and background into one GeneralProperties per
        // state, which mapStyles turns into the base style.
        propertiesList.add(
            BasicStateStylingBlock(
                defaultStyle = GeneralProperties(
                    dimension = if (index == 0 &&root != null) root else  dimension?.getOrNull(index)?.defaultStyle,
                    spacing = spacing?.getOrNull(index)?.defaultStyle,
                    flexChild = flexChild?.getOrNull(index)?.defaultStyle,
                    background = base?.getOrNull(index)?.defaultStyle
                ),
                pressed = GeneralProperties(
                    dimension = dimension?.getOrNull(index)?.pressed,
                    spacing = spacing?.getOrNull(index)?.pressed,
                    flexChild = flexChild?.getOrNull(index)?.pressed,
                    background = base?.getOrNull(index)?.pressed
                ),
                hovered = GeneralProperties(
                    dimension = dimension?.getOrNull(index)?.hovered,
                    spacing = spacing?.getOrNull(index)?.hovered,
                    flexChild = flexChild?.getOrNull(index)?.hovered,
                    background = base?.getOrNull(index)?.hovered
                ),
                focussed = GeneralProperties(
                    dimension = dimension?.getOrNull(index)?.focussed,
                    spacing = spacing?.getOrNull(index)?.focussed,
                    flexChild = flexChild?.getOrNull(index)?.focussed,
                    background = base?.getOrNull(index)?.focussed
                ),
                disabled = GeneralProperties(
                    dimension = dimension?.getOrNull(index)?.disabled,
                    spacing = spacing?.getOrNull(index)?.disabled,
                    flexChild = flexChild?.getOrNull(index)?.disabled,
                    background = base?.getOrNull(index)?.disabled
                )
            )
        )
    }
    // Fold flex justifyContent, values carry over from earlier entries
    var defaultJustify: FlexJustification? = null
    var pressedJustify: FlexJustification? = null
    var hoveredJustify: FlexJustification? = null
    var focussedJustify: FlexJustification? = null
    var disabledJustify: FlexJustification? = null
    // Every default was filled with FlexStart above, so defaultJustify takes each entry's own
    // value at every index, and only state values truly carry forward. For example, a pressed
    // value set at index 0 still applies at index 2 unless an entry in between sets its own.
    // States that were never set use the current default.
    val justifyContentSets: List<BasicStateBlockModel<PlacementLayout>?> =
        justifyContent.map { next ->
            next.defaultStyle?.let {
                defaultJustify = it
            }
            next.pressed?.let {
                pressedJustify = it
            }
            next.hovered?.let {
                hoveredJustify = it
            }
            next.focussed?.let {
                focussedJustify = it
            }
            next.disabled?.let {
                disabledJustify = it
            }

            // The resolved block goes to AlignmentMapper.toJustifyContentStates, which gives the
            // PlacementLayout state block for this index.
            return@map AlignmentMapper.toJustifyContentStates(
                BasicStateStylingBlock(
                    defaultStyle = defaultJustify,
                    pressed = pressedJustify ?: defaultJustify,
                    hovered = hoveredJustify ?: defaultJustify,
                    focussed = focussedJustify ?: defaultJustify,
                    disabled = disabledJustify ?: defaultJustify
                )
            )
        }.takeIf { it.isNotEmpty() }
            ?: listOf(AlignmentMapper.toJustifyContentStates(BasicStateStylingBlock(defaultStyle = FlexJustification.FlexStart)))
    // Fold flex align, values carry over from earlier entries
    var defaultAlign: FlexAlignment? = null
    var pressedAlign: FlexAlignment? = null
    var hoveredAlign: FlexAlignment? = null
    var focussedAlign: FlexAlignment? = null
    var disabledAlign: FlexAlignment? = null
    // Same fold as justifyContent, here for alignItems. It produces TransitionStyle state blocks
    // through AlignmentMapper.toAlignItemStates, and its defaults are likewise always present
    // because of the FlexStart fill.
    val alignItemsSets: List<BasicStateBlockModel<TransitionStyle>?> =
        alignItems.map { nextChunk ->
            nextChunk.defaultStyle?.let {
                defaultAlign = it
            }
            nextChunk.pressed?.let {
                pressedAlign = it
            }
            nextChunk.hovered?.let {
                hoveredAlign = it
            }
            nextChunk.focussed?.let {
                focussedAlign = it
            }
            nextChunk.disabled?.let {
                disabledAlign = it
            }

            return@map AlignmentMapper.toAlignItemStates(
                BasicStateStylingBlock(
                    defaultStyle = defaultAlign,
                    pressed = pressedAlign ?: defaultAlign,
                    hovered = hoveredAlign ?: defaultAlign,
                    focussed = focussedAlign ?: defaultAlign,
                    disabled = disabledAlign ?: defaultAlign
                )
            )
        }.takeIf { it.isNotEmpty() }
            ?: listOf(AlignmentMapper.toAlignItemStates(BasicStateStylingBlock(defaultStyle = FlexAlignment.FlexStart)))
    // Border folding is left to BorderMapper.toBorders. Its result is read with getOrNull below,
    // so a shorter result leaves border null at the missing indexes.
    val borderSets = BorderMapper.toBorders(borders, isMixedView)
    // Shadows merge with earlier entries; states fall back to the default shadow
    var defaultShadow: Shadow? = null
    var pressedShadow: Shadow? = null
    var hoveredShadow: Shadow? = null
    var focussedShadow: Shadow? = null
    var disabledShadow: Shadow? = null
    // The default shadow and each state shadow accumulate over all earlier entries; an entry
    // that lacks a state shadow keeps the one gathered so far. When no entry has a default
    // shadow, a zero-offset, zero-size shadow is used.
    val shadowSets = shadow.map { next ->
        defaultShadow = mergeStyles(next.defaultStyle, defaultShadow)
        pressedShadow = next.pressed?.let { mergeStyles(it, pressedShadow) } ?: pressedShadow
        hoveredShadow = next.hovered?.let { mergeStyles(it, hoveredShadow) } ?: hoveredShadow
        focussedShadow = next.focussed?.let { mergeStyles(it, focussedShadow) } ?: focussedShadow
        disabledShadow = next.disabled?.let { mergeStyles(it, disabledShadow) } ?: disabledShadow

        // Each entry combines the state's own accumulation with the accumulated default without
        // storing the result back, so pressedShadow only ever holds values taken from pressed
        // inputs.
        val pressed = mergeStyles(pressedShadow, defaultShadow)
        val hovered = mergeStyles(hoveredShadow, defaultShadow)
        val focussed = mergeStyles(focussedShadow, defaultShadow)
        val disabled = mergeStyles(disabledShadow, defaultShadow)

        // Only the default slot has a fallback. A state slot is null whenever mergeStyles returned
        // null for that state.
        return@map BasicStateBlockModel(
            defaultStyle = defaultShadow?.toStyleBox()
                ?: ContainerShadowModel(Offset(0, 0), ThemeColorModel(null, null), 0f, 0f),
            pressed = pressed?.toStyleBox(),
            hovered = hovered?.toStyleBox(),
            focussed = focussed?.toStyleBox(),
            disabled = disabled?.toStyleBox()
        )
    }
    // Overflow values carry over from earlier entries
    var defaultOverflow: Overflow? = null
    var pressedOverflow: Overflow? = null
    var hoveredOverflow: Overflow? = null
    var focussedOverflow: Overflow? = null
    var disabledOverflow: Overflow? = null
    // forceScroll ignores all placement overflow values and gives each of the size indexes a
    // Scroll default with null states.
    val overflowSet = if(forceScroll){
        List(size) {
            BasicStateBlockModel(defaultStyle = app.gallery.model.Overflow.Scroll, null, null, null, null)
        }
    } else {
        // Otherwise each state carries its last non-null overflow forward, and the default falls
        // back to Visible. A state with nothing set copies the carried default, which is still
        // null before any default appears. Example: entries {pressed P}, {default D} give
        // (Visible, P, null, null, null), then (D, P, D, D, D), each converted with toOverflow.
        overflow.map { next ->
            next.defaultStyle?.let {
                defaultOverflow = it
            }
            next.pressed?.let {
                pressedOverflow = it
            }
            next.hovered?.let {
                hoveredOverflow = it
            }
            next.focussed?.let {
                focussedOverflow = it
            }
            next.disabled?.let {
                disabledOverflow = it
            }

            return@map BasicStateBlockModel(
                defaultStyle = defaultOverflow?.toOverflow() ?: app.gallery.model.Overflow.Visible,
                pressed = if(pressedOverflow == null) defaultOverflow?.toOverflow() else pressedOverflow?.toOverflow(),
                hovered = if(hoveredOverflow == null) defaultOverflow?.toOverflow() else hoveredOverflow?.toOverflow(),
                focussed = if(focussedOverflow == null) defaultOverflow?.toOverflow() else focussedOverflow?.toOverflow(),
                disabled = if(disabledOverflow == null) defaultOverflow?.toOverflow() else disabledOverflow?.toOverflow()
            )
        }
    }
    // Gap and blur blocks were padded with null defaults, so their models stay null until some
    // entry sets a default gap or blur.
    val gapSets: List<BasicStateBlockModel<Float>?> = fillFloatProperties(gap)
    val blurSets: List<BasicStateBlockModel<Float>?> = fillFloatProperties(blur)
    val states = ArrayList<ContainerPropertiesBlockState>()

    // alignItemsSets and justifyContentSets are indexed directly because both come from lists with
    // one entry per propertiesList index. The other lists are read with getOrNull and may yield
    // null.
    propertiesList.indices.forEach { index ->
        states.add(
            ContainerPropertiesBlockState(
                alignment = alignItemsSets[index],
                arrangement = justifyContentSets[index],
                border = borderSets.getOrNull(index),
                shadow = shadowSets.getOrNull(index),
                scroll = overflowSet.getOrNull(index),
                gap = gapSets.getOrNull(index),
                blur = blurSets.getOrNull(index),
            )
        )
    }

    // Background styling
    val style = propertiesList.mapStyles()

    // The transition map goes through convertKeys, so keys that are not known breakpoints are
    // dropped. Children are sorted with ContainerSortKeyComparator(0) before they are stored as
    // offers.
    return ContainerModel(
        base = style,
        transition = transition.convertKeys(),
        properties = states,
        offers = children.sortedWith(ContainerSortKeyComparator(0))
    )
}

/**
 * Stateless counterpart of buildLayout that builds a ContainerModel2 by running the same
 * pad-then-fold pipeline on default values only. Unlike buildLayout, justify and align defaults
 * are not prefilled, so earlier values really carry forward. Borders and the base styles are
 * merged here instead of being delegated, and there is no root, isMixedView or forceScroll.
 */
internal fun buildTree(
    transition: Map<String, Int>? = null,
    children: List<ContainerModel2> = emptyList(),
    componentSize: Int,
    placement: ArrayList<StatelessStylingBlock<ContainerStylingProperties>>?,
    base: ArrayList<StatelessStylingBlock<BackgroundStylingProperties>>?,
    border: ArrayList<StatelessStylingBlock<BorderStylingProperties>>? = null,
    dimension: ArrayList<StatelessStylingBlock<DimensionStylingProperties>>? = null,
    flexChild: ArrayList<StatelessStylingBlock<FlexChildStylingProperties>>? = null,
    spacing: ArrayList<StatelessStylingBlock<SpacingStylingProperties>>? = null
): ContainerModel2 {

    val justifyContent: ArrayList<StatelessStylingBlock<FlexJustification>> = arrayListOf()
    val alignItems: ArrayList<StatelessStylingBlock<FlexAlignment>> = arrayListOf()
    val borders: ArrayList<StatelessStylingBlock<BorderStylingProperties>> = arrayListOf()
    val overflow: ArrayList<StatelessStylingBlock<Overflow>> = arrayListOf()
    val shadow: ArrayList<StatelessStylingBlock<Shadow>> = arrayListOf()
    val gap: ArrayList<StatelessStylingBlock<Float>> = arrayListOf()
    val blur: ArrayList<StatelessStylingBlock<Float>> = arrayListOf()

    // Counts that are not positive become 1: -2 gives 1, 0 gives 1, 4 gives 4.
    val size = (if (componentSize <= 0) null else componentSize) ?: 1
    val propertiesList: ArrayList<StatelessStylingBlock<GeneralProperties>> = arrayListOf()
    // Fill null values
    for (index in 0..<size) {
        // Stateless blocks only have a default slice of placement. It is null when placement is
        // null or too short.
        val defaultChanges = placement?.getOrNull(index)?.defaultValue

        // Missing justify and align values stay null here, which leaves the fold below free to
        // carry earlier values forward.
        justifyContent.add(StatelessStylingBlock(
            defaultValue = defaultChanges?.justifyContent))
        alignItems.add(StatelessStylingBlock(
            defaultValue = defaultChanges?.alignItems))
        borders.add(StatelessStylingBlock(
            defaultValue = border?.getOrNull(index)?.defaultValue
        ))

        overflow.add(StatelessStylingBlock(
            defaultValue = defaultChanges?.overflow
        ))
        shadow.add(StatelessStylingBlock(
            defaultValue = defaultChanges?.shadow
            ))
        gap.add(StatelessStylingBlock(
            defaultValue = defaultChanges?.gap,
        ))
        blur.add(StatelessStylingBlock(
            defaultValue = defaultChanges?.blur
        ))

        propertiesList.add(StatelessStylingBlock(
                defaultValue = GeneralProperties(
                    dimension = dimension?.getOrNull(index)?.defaultValue,
                    spacing = spacing?.getOrNull(index)?.defaultValue,
                    flexChild = flexChild?.getOrNull(index)?.defaultValue,
                    background = base?.getOrNull(index)?.defaultValue
                )
            ))
    }
    // Fold flex justifyContent, values carry over from earlier entries
    var defaultJustify: FlexJustification? = null
    // defaultJustify stays null until the first entry with a value, and that null is passed to
    // AlignmentMapper.toJustifyContent unchanged. From then on each entry reuses the last value.
    // Example: null, X, null maps to toJustifyContent(null), toJustifyContent(X),
    // toJustifyContent(X).
    val justifyContentSets: List<app.gallery.model.StatelessStylingBlock<PlacementLayout>?> =
        justifyContent.map { next ->
            next.defaultValue?.let {
                defaultJustify = it
            }

            return@map app.gallery.model.StatelessStylingBlock(
                defaultStyle = AlignmentMapper.toJustifyContent(defaultJustify)
            )
        }.takeIf { it.isNotEmpty() }
            ?: listOf(app.gallery.model.StatelessStylingBlock(defaultStyle = AlignmentMapper.toJustifyContent(FlexJustification.FlexStart)))
    // Fold flex align, values carry over from earlier entries
    var defaultAlign: FlexAlignment? = null
    // Same carry-forward, here for alignItems through AlignmentMapper.toAlignItem.
    val alignItemsSets: List<app.gallery.model.StatelessStylingBlock<TransitionStyle>?> =
        alignItems.map { nextChunk ->
            nextChunk.defaultValue?.let {
                defaultAlign = it
            }

            return@map app.gallery.model.StatelessStylingBlock(
                defaultStyle = AlignmentMapper.toAlignItem(defaultAlign)
            )
        }.takeIf { it.isNotEmpty() }
            ?: listOf(app.gallery.model.StatelessStylingBlock(defaultStyle = AlignmentMapper.toAlignItem(FlexAlignment.FlexStart)))
    // Borders merge with earlier entries
    var current: BorderStylingProperties? = null
    val borderSets = borders.map { next ->
        val nextDefaultStyle = next.defaultValue

        // mergeBorders takes the new entry first and the running border second. The result becomes
        // the base that the next index merges into.
        current = BorderMapper.mergeBorders(nextDefaultStyle, current )

        // toBorder is called with false here, while toRenderParams passes true. Until any merge
        // has produced a border, a model with zero width, an empty color, four zero values and
        // BorderStyle.Default is used.
        return@map app.gallery.model.StatelessStylingBlock(
            defaultStyle = current?.let { BorderMapper.toBorder(it, false) }
                ?: BorderPropertiesModel(0f, ThemeColorModel(null, null), listOf(0f, 0f, 0f, 0f), BorderStyle.Default, false)
        )
    }
    // Shadows merge with earlier entries
    var currentShadow: Shadow? = null
    val shadowSets = shadow.map { next ->
        val nextDefault = next.defaultValue

        // Shadows accumulate the same way, with the new entry first. Before any shadow exists, a
        // model with Offset(0, 0), an empty color and two zero floats is used.
        currentShadow = mergeStyles(nextDefault, currentShadow)

        return@map app.gallery.model.StatelessStylingBlock(
            defaultStyle = currentShadow?.toStyleBox()
                ?: ContainerShadowModel(Offset(0, 0), ThemeColorModel(null, null), 0f, 0f)
        )
    }
    // Overflow values carry over from earlier entries
    var defaultOverflow: Overflow? = null
    // Overflow carries forward, and network Overflow.Visible is substituted before conversion when
    // nothing has been set yet, so every entry has a non-null scroll value.
    val overflowSet = overflow.map { next ->
        next.defaultValue?.let {
            defaultOverflow = it
        }

        return@map app.gallery.model.StatelessStylingBlock(
            defaultStyle = (defaultOverflow ?: Overflow.Visible).toOverflow()
        )
    }
    // Gap and blur use fillSingleFloats, so their entries stay null until the first default is
    // seen.
    val gapSets: List<app.gallery.model.StatelessStylingBlock<Float>?> = fillSingleFloats(gap)
    val blurSets: List<app.gallery.model.StatelessStylingBlock<Float>?> = fillSingleFloats(blur)
    val states = ArrayList<ContainerPropertiesStateless>()

    // Direct indexing is used for alignment and arrangement because both lists have one entry per
    // index. The rest are read with getOrNull.
    propertiesList.indices.forEach { index ->
        states.add(
            ContainerPropertiesStateless(
                alignment = alignItemsSets[index],
                arrangement = justifyContentSets[index],
                border = borderSets.getOrNull(index),
                shadow = shadowSets.getOrNull(index),
                scroll = overflowSet.getOrNull(index),
                gap = gapSets.getOrNull(index),
                blur = blurSets.getOrNull(index),
            )
        )
    }

    // Background styling

    var mergedDimension : DimensionStylingProperties? = null
    // These accumulators live across the base map below, so each index's style is built from its
    // own values merged over all earlier ones. mergedText holds the spacing properties.
    var mergedText : SpacingStylingProperties? = null
    var mergedFlexChild : FlexChildStylingProperties? = null
    var mergedBackground : BackgroundStylingProperties? = null

    // Each base entry passes the running merges of dimension, spacing, flexChild and background to
    // buildStyle, so a value set at index 0 still shapes index 2 unless the merge functions
    // replace it. Children are sorted with TypedSortKeyComparator(0).
    return ContainerModel2(
        base = propertiesList.map { listNext ->
            val next = listNext.defaultValue

            // As with mergeBorders and mergeStyles above, the new value goes first and the running
            // value second.
            mergedDimension = mergeDimension(next.dimension, mergedDimension)
            mergedText = mergeText(next.spacing, mergedText)
            mergedFlexChild = mergeFlexChild(next.flexChild, mergedFlexChild)
            mergedBackground = mergeBackground(next.background, mergedBackground)

            return@map app.gallery.model.StatelessStylingBlock(
                buildStyle(
                    dimension = mergedDimension,
                    text = mergedText,
                    flexModifier = mergedFlexChild,
                    background =  mergedBackground
                )
            )
        },
        transition = transition.convertKeys(),
        properties = states,
        offers = children.sortedWith(TypedSortKeyComparator(0))
    )
}

/**
 * Maps one unfolded set of properties into a DomainTransition with base, main and text layers.
 * Nothing carries over between calls.
 */
internal fun toRenderParams(
    containerProps: ContainerStylingProperties?,
    background: BackgroundStylingProperties?,
    border: BorderStylingProperties?,
    dimension: DimensionStylingProperties?,
    flexChild: FlexChildStylingProperties?,
    text: SpacingStylingProperties?,
    typography: TextStylingProperties?
): DomainTransition {

    // The base layer is null only when dimension, text, flexChild and background are all null. If
    // any one is present, buildStyle receives all four, nulls included.
    val base = if (dimension != null || text != null || flexChild != null || background != null) {
        buildStyle(dimension, text, flexChild, background)
    } else null

    // Each container field is null when containerProps or that field is null. Gap and blur pass
    // through unconverted, and the border is converted with true, unlike in buildTree.
    val containerModel = ContainerPropertiesModel(
        alignment = containerProps?.alignItems?.let { AlignmentMapper.toAlignItem(it) },
        arrangement = containerProps?.justifyContent?.let { AlignmentMapper.toJustifyContent(it) },
        border = border?.let { BorderMapper.toBorder(it, true ) },
        shadow = containerProps?.shadow?.toStyleBox(),
        scroll = containerProps?.overflow?.toOverflow(),
        gap = containerProps?.gap,
        blur = containerProps?.blur
    )
    // typography is passed to OfferStyleMapper.toTextStyle even when it is null, and the text
    // layer is whatever that call returns.
    val textStyle = OfferStyleMapper.toTextStyle(typography)

    return DomainTransition(baseLayer = base, mainLayer = containerModel, textLayer = textStyle)
}
