package ui.model

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

/**
 * An image of an offer layout, or a container's background image: its resolved url, alt text,
 * scaling and alignment, with the styles and transition of the element.
 */
data class ImageUiModel(
    override val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    val url: String,
    val alt: String? = null,
    val scale: ContentScale,
    val alignment: Alignment = Alignment.Center,
    val transitionProperty: ModifierPropertiesUiModel? = null,
    val transitionPredicates: List<TransitionPredicate>? = null,
    val transitionDuration: Int = 0,
) : PropertyHolder
