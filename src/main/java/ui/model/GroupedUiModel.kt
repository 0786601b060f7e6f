/*
 * Holds one mapped group of child models with its styles, alignments, visible indices and
 * transition settings, and exposes viewableItems as visibleIndices and children as itemLayouts
 * through ItemsInfo.
 */
package ui.model

import alignment.AlignmentValues

data class GroupedUiModel(
    override val properties: List<Event<NavigatorCallback>>?,
    val children: List<ChildModel>,
    val contentAlignments: List<Event<AlignmentValues>>,
    val viewableItems: List<Int>,
    val transitionUiModel: TransitionUiModel,
    val groupedProperties: List<Event<NavigatorCallback>>?,
    val transitionProperty: NavigatorCallback?,
    val transitionPredicates: List<TransitionPredicate>?,
    val transitionDuration: Int,
) : ItemsInfo {

    override val visibleIndices: List<Int>
        get() = viewableItems

    override val itemLayouts: List<ChildModel>
        get() = children
}
