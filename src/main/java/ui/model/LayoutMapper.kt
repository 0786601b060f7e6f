/*
 * Converts a GroupedModel into a ChildModel for display. The alignments and the transition style,
 * predicates and duration are built first, and both outcomes share them. If the first properties
 * block has background content, the group is built from copied properties and returned wrapped by
 * ContainerMapper.wrapWithBackground. Otherwise the GroupedUiModel itself is returned, with null
 * property lists when the model has no properties.
 */
package ui.model

import alignment.AlignmentValues
import app.gallery.model.BackgroundPropertiesModel
import app.gallery.model.GeneralPropertiesModel
import app.gallery.model.GroupedModel
import app.gallery.model.StatelessStylingBlock

fun GroupedModel.toGroupedUiModel(
    hasActiveNavigator: Boolean,
): ChildModel {
    // Each container entry gives one alignment event from its arrangement and alignment. A null
    // containerProperties falls back to a single STARTTOP event, while an empty list stays empty.
    val contentAlignments = containerProperties?.map {
        Event(
            ContainerMapper.toAlignment(
                it.arrangement.value,
                it.alignment.value
            )
        )
    } ?: listOf(Event(AlignmentValues.STARTTOP))
    val tProps = transitionProperties
    val transitionProperty = tProps?.let {
        LayoutMapper2.buildStyle(it.style.statefulProperties, it.style.statelessProperties, null)
    }
    val transitionPredicates = tProps?.predicates?.map { it.toPredicate() }
    // Without transitionProperties the style and predicates are null and the duration is 0.
    val transitionDuration = tProps?.duration ?: 0
    val containers = containerProperties
    val blocks = properties
    val settings = groupSettings

    if (blocks != null) {
        val firstProperties = blocks.firstOrNull()?.value
        // Only the first block's background decides this branch. A background set on a later block
        // alone leads to the plain path below.
        if (firstProperties?.background?.content != null) {
            // With a background, the items get copied properties and the group is wrapped separately
            val styledProperties = blocks.mapIndexed { index, block ->
                LayoutMapper2.buildSimpleStyle(
                    StatelessStylingBlock(GeneralPropertiesModel.copyOf(block.value)),
                    containers?.getOrNull(index),
                )
            }
            val viewableItems = settings.visibleIndices
            val transitionUiModel = TransitionMapper.toTransitionUiModel(settings.transitionSettings)
            // Blocks and containers are paired by index. getOrNull gives null where there are
            // fewer containers than blocks, so 3 blocks with 1 container style blocks 1 and 2
            // without a container.
            val groupedProperties = blocks.mapIndexed { index, block ->
                LayoutMapper2.buildSimpleStyle(block, containers?.getOrNull(index))
            }
            val childModels = children.map { LayoutMapper2.convertComponent(it, hasActiveNavigator) }
            val groupedUiModel = GroupedUiModel(
                styledProperties,
                childModels,
                contentAlignments,
                viewableItems,
                transitionUiModel,
                groupedProperties,
                transitionProperty,
                transitionPredicates,
                transitionDuration,
            )
            val background = blocks.firstOrNull()?.value?.background
            // styledProperties[0] exists here because the first block was found non-null above, so
            // blocks has at least one entry.
            return ContainerMapper.wrapWithBackground(
                groupedUiModel,
                styledProperties[0].value,
                background as BackgroundPropertiesModel,
                transitionProperty,
                transitionPredicates,
                transitionDuration,
                hasActiveNavigator,
            )
        }
    }

    // A null blocks makes both property lists null here. There is no fallback style.
    val styledProperties = blocks?.mapIndexed { index, block ->
        LayoutMapper2.buildSimpleStyle(block, containers?.getOrNull(index))
    }
    val viewableItems = settings.visibleIndices
    val transitionUiModel = TransitionMapper.toTransitionUiModel(settings.transitionSettings)
    val groupedProperties = blocks?.mapIndexed { index, block ->
        LayoutMapper2.buildSimpleStyle(block, containers?.getOrNull(index))
    }
    val childModels = children.map { LayoutMapper2.convertComponent(it, hasActiveNavigator) }
    return GroupedUiModel(
        styledProperties,
        childModels,
        contentAlignments,
        viewableItems,
        transitionUiModel,
        groupedProperties,
        transitionProperty,
        transitionPredicates,
        transitionDuration,
    )
}
