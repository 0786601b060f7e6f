/*
 * Holds the display values for an overlay and gives it value semantics: equals, hashCode and
 * toString all walk the same fifteen constructor fields in the same order. The model also acts as
 * a StatelessPropertyHolder by exposing properties. Code working through that interface therefore
 * sees the primary style list and not overlayProperties.
 */
package ui.model

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.graphics.Color

/**
 * Every field is a read-only val. overlayAlignment and the backdrop position, scale and colour are
 * non-null, so a builder must supply defaults, as the mapper does.
 */
class OverlayUiModel(
    val properties: List<StatelessStyleUiModel<ModifierPropertiesUiModel>>?,
    val overlayAlignment: BiasAlignment,
    val backdropImageUrl: ThemeUrlUiModel?,
    val backdropImagePosition: BiasAlignment,
    val backdropImageScale: ContentScale,
    val allowBackdropToClose: Boolean,
    val backDropBackgroundColor: Color,
    val overlayProperties: List<StatelessStyleUiModel<ModifierPropertiesUiModel>>?,
    val children: List<ChildModel>,
    val backgroundImageUiModel: ImageUiModel?,
    val backgroundColor: Color?,
    val overflow: List<Overflow>,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<TransitionPredicate>?,
    val transitionDuration: Int
) : StatelessPropertyHolder {

    override val statelessProperties: List<StatelessStyleUiModel<ModifierPropertiesUiModel>>?
        get() = properties

    /**
     * Equality is structural: the identity check returns early, and otherwise each list is
     * compared element by element through its elements' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OverlayUiModel &&
            properties == other.properties &&
            overlayAlignment == other.overlayAlignment &&
            backdropImageUrl == other.backdropImageUrl &&
            backdropImagePosition == other.backdropImagePosition &&
            backdropImageScale == other.backdropImageScale &&
            allowBackdropToClose == other.allowBackdropToClose &&
            backDropBackgroundColor == other.backDropBackgroundColor &&
            overlayProperties == other.overlayProperties &&
            children == other.children &&
            backgroundImageUiModel == other.backgroundImageUiModel &&
            backgroundColor == other.backgroundColor &&
            overflow == other.overflow &&
            transitionProperty == other.transitionProperty &&
            transitionPredicates == other.transitionPredicates &&
            transitionDuration == other.transitionDuration
    }

    /**
     * Combines the fields with the multiply-by-31 scheme, mapping null to 0 and the Boolean to 1
     * or 0, so instances equal under equals get equal hashes. A new constructor field must be
     * added here, to equals and to toString together, or hash-based collections will disagree with
     * equals.
     */
    override fun hashCode(): Int {
        var result = properties?.hashCode() ?: 0
        result = 31 * result + overlayAlignment.hashCode()
        result = 31 * result + (backdropImageUrl?.hashCode() ?: 0)
        result = 31 * result + backdropImagePosition.hashCode()
        result = 31 * result + backdropImageScale.hashCode()
        result = 31 * result + (if (allowBackdropToClose) 1 else 0)
        result = 31 * result + backDropBackgroundColor.hashCode()
        result = 31 * result + (overlayProperties?.hashCode() ?: 0)
        result = 31 * result + children.hashCode()
        result = 31 * result + (backgroundImageUiModel?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + overflow.hashCode()
        result = 31 * result + (transitionProperty?.hashCode() ?: 0)
        result = 31 * result + (transitionPredicates?.hashCode() ?: 0)
        return 31 * result + transitionDuration.hashCode()
    }

    /**
     * Names every field in the same order used by equals and hashCode.
     */
    override fun toString(): String = "OverlayUiModel(properties=$properties, " +
        "overlayAlignment=$overlayAlignment, " +
        "backdropImageUrl=$backdropImageUrl, " +
        "backdropImagePosition=$backdropImagePosition, " +
        "backdropImageScale=$backdropImageScale, " +
        "allowBackdropToClose=$allowBackdropToClose, " +
        "backDropBackgroundColor=$backDropBackgroundColor, " +
        "overlayProperties=$overlayProperties, " +
        "children=$children, " +
        "backgroundImageUiModel=$backgroundImageUiModel, " +
        "backgroundColor=$backgroundColor, " +
        "overflow=$overflow, " +
        "transitionProperty=$transitionProperty, " +
        "transitionPredicates=$transitionPredicates, " +
        "transitionDuration=$transitionDuration)"
}
