/*
 * Converts a progress indicator style model into an IndicatorItemUiModel by mapping its items,
 * block arrangements, background and optional transition.
 */
package ui.model

import app.gallery.model.ProgressIndicatorItemStyleModel

/**
 * Items pair with blockStates by index and get null where blockStates is shorter; the transition
 * fields become null, or a duration of 0, when transition is absent.
 */
fun ProgressIndicatorItemStyleModel.toIndicatorModel(legacy12674FixDisabled: Boolean): IndicatorItemUiModel =
    IndicatorItemUiModel(
        elements = items.mapIndexed { index, item -> IndicatorItemMapper.mapItem(item, blockStates.getOrNull(index), null) },
        arrangements = blockStates.map { ArrangementMapper.mapPair(it.arrangements, it.alignments) },
        background = background.toUiModel(legacy12674FixDisabled) as BasicTextUiModel,
        transitionProperty = transition?.let { IndicatorItemMapper.mapTransition(it.style.transitionProperty, it.style.containerProperties, it.style.textStyling) },
        transitionPredicates = transition?.predicates?.map { it.mapRule },
        transitionDuration = transition?.priority ?: 0
    )
