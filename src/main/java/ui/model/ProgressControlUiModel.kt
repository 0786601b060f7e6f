/*
 * Carries the display values for a progress control. It satisfies PropertyHolder and LayoutModel
 * by forwarding interface members to its own fields, and its hand-written equals, hashCode and
 * toString cover all eight constructor fields.
 */
package ui.model

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

class ProgressControlUiModel(
    override val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.HorizontalOrVertical>>,
    val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Horizontal>>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<TransitionPredicate>?,
    override val transitionDuration: Int,
    val direction: InteractionMarker,
    override val children: List<ChildModel>
) : PropertyHolder, LayoutModel {

    /**
     * Returns transitionPredicates under the interface's getViewableItems name, null when there
     * are none.
     */
    override fun getViewableItems(): List<TransitionPredicate>? = transitionPredicates

    /**
     * The interface names differ from the stored ones: contentAlignments is answered by
     * horizontalArrangements, and peekThroughSize by verticalAlignments.
     */
    override val contentAlignments: List<BasicStateBlockUiModel<Arrangement.HorizontalOrVertical>>
        get() = horizontalArrangements

    /**
     * Returns the same list instance as verticalAlignments, not a copy.
     */
    override val peekThroughSize: List<BasicStateBlockUiModel<Alignment.Horizontal>>
        get() = verticalAlignments

    override fun toString(): String {
        return "ProgressControlUiModel(properties=" + this.properties + ", horizontalArrangements=" + this.horizontalArrangements + ", verticalAlignments=" + this.verticalAlignments + ", transitionProperty=" + this.transitionProperty + ", transitionPredicates=" + this.transitionPredicates + ", transitionDuration=" + this.transitionDuration + ", direction=" + this.direction + ", children=" + this.children + ")"
    }

    /**
     * Hashes the same eight fields that equals compares, with null as 0, so equal instances hash
     * alike; keep the two in step when adding a field.
     */
    override fun hashCode(): Int {
        var result = properties?.hashCode() ?: 0
        result = 31 * result + horizontalArrangements.hashCode()
        result = 31 * result + verticalAlignments.hashCode()
        result = 31 * result + (transitionProperty?.hashCode() ?: 0)
        result = 31 * result + (transitionPredicates?.hashCode() ?: 0)
        result = 31 * result + transitionDuration.hashCode()
        result = 31 * result + direction.hashCode()
        return 31 * result + children.hashCode()
    }

    /**
     * Lists are compared element by element, so two controls built from separate but equal lists
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ProgressControlUiModel &&
            properties == other.properties &&
            horizontalArrangements == other.horizontalArrangements &&
            verticalAlignments == other.verticalAlignments &&
            transitionProperty == other.transitionProperty &&
            transitionPredicates == other.transitionPredicates &&
            transitionDuration == other.transitionDuration &&
            direction == other.direction &&
            children == other.children
    }
}
