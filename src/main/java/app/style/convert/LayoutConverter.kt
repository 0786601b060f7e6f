/*
 * Converts a network grouped distribution model into the gallery's GroupedModel. An optional
 * conditional transition becomes TransitionProperties, with mapped predicates and render params
 * built from its own style groups. The element styles are split into one StatelessStylingBlock
 * list per style group and passed to buildTree with the breakpoints. The resulting tree supplies
 * the properties, breakpoints and container properties, while the viewable items and the fade
 * transition value fill the grouped settings.
 */
package app.style.convert

import app.gallery.model.GroupedModel
import app.gallery.model.GroupedSettingsModel
import app.gallery.model.SizeSpec
import app.gallery.model.TransitionProperties
import network.model.GroupedDistributionModel
import network.model.StatelessStylingBlock
import network.model.Transition
import network.model.WhenPredicate

fun GroupedDistributionModel<WhenPredicate>.convertLayout(
    breakpoints: Map<String, Int>?,
    layoutType: LayoutType,
): GroupedModel {
    // If styles or conditionalTransitions is null, container stays null and the model gets no
    // transition properties.
    val container = styles?.conditionalTransitions?.let { conditionalTransition ->
        val predicates = conditionalTransition.predicates.map {
            ConditionMapper.toCondition(it, layoutType)
        }

        val renderParams = toRenderParams(
            container = conditionalTransition.value.own?.container,
            background = conditionalTransition.value.own?.background,
            border = conditionalTransition.value.own?.border,
            dimension = conditionalTransition.value.own?.dimension,
            flexChild = conditionalTransition.value.own?.flexChild,
            spacing = conditionalTransition.value.own?.spacing,
            autoStyle = null,
        )
        TransitionProperties(
            predicates = predicates,
            duration = conditionalTransition.duration,
            transition = renderParams
        )
    }

    val items = styles?.elements?.own
    // This is the number of element entries, or 0 when styles or elements is missing; in that case
    // every group list below is null as well.
    val size = items?.size ?: 0

    // One list of per-breakpoint blocks for each style group
    val containers = items?.map { StatelessStylingBlock(it.defaultValue.container) }
    val backgrounds = items?.map { StatelessStylingBlock(it.defaultValue.background) }
    val borders = items?.map { StatelessStylingBlock(it.defaultValue.border) }
    val dimensions = items?.map { StatelessStylingBlock(it.defaultValue.dimension) }
    val flexChildren = items?.map { StatelessStylingBlock(it.defaultValue.flexChild) }
    val spacings = items?.map { StatelessStylingBlock(it.defaultValue.spacing) }

    // All six group lists keep the order of items, so index i in each of them refers to the same
    // element entry.
    val root = buildTree(
        breakpoints,
        emptyList(),
        size,
        containers,
        backgrounds,
        borders,
        dimensions,
        flexChildren,
        spacings,
    )

    // Passing through toUByte keeps only the low eight bits as an unsigned value, so -1 becomes
    // 255 and 300 becomes 44.
    val viewIds = viewableItems.map { it.toUByte().toInt() }

    // FadeInOut is the only branch, and its settings value becomes the fixed size in
    // SizeSpec.FixedSize below.
    val transition = when (val t = transition) {
        is Transition.FadeInOut -> t.settings.value
    }
    // The order is taken from the flexChild of the first element entry, and falls back to 0 when
    // that entry or its order is missing.
    return GroupedModel(
        properties = root.properties,
        breakpoints = root.breakpoints,
        order = styles?.elements?.own?.getOrNull(0)?.defaultValue?.flexChild?.order ?: 0,
        containerProperties = root.containerProperties,
        transitionProperties = container,
        groupedSettingsModel = GroupedSettingsModel(
            viewIds = viewIds,
            size = SizeSpec.FixedSize(
                size = transition
            )
        ),
        componentProperties = mutableListOf()
    )
}
