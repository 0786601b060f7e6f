/*
 * Bundles stateless styles, content alignments, children, viewable item indices and transition
 * settings behind ItemsInfo. It also keeps a transition model and per-state oneByOneProperties
 * outside that interface.
 */
package ui.model

import androidx.compose.ui.Alignment

public data class OneByOneUiModel(
    override val properties: List<StatelessStyleUiModel<ModifierPropertiesUiModel>>?,
    override val children: List<ChildModel>,
    override val viewableItems: List<Int>,
    override val contentAlignments: List<StatelessStyleUiModel<Alignment>>,
    val transitionUiModel: TransitionUiModel,
    val oneByOneProperties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: List<Predicate>?,
    override val transitionDuration: Int,

    ) : ItemsInfo
