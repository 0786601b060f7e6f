/*
 * Immutable model node for a group of child models plus its settings object, with hand-written
 * value equality. The equals, hashCode and toString methods all cover the same seven constructor
 * values, so two groups with equal contents compare equal and hash alike.
 */
package app.gallery.model

internal class GroupedModel(
    val properties: ArrayList<Any>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val containerProperties: ArrayList<Any>?,
    val transitionProperties: TransitionProperties?,
    val settings: GroupedSettingsModel,
    override val children: ArrayList<Model>,
) : GroupedBaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every value is compared with ==, so a null field matches only null, and the lists
        // compare element by element, using each child's own equals.
        if (other is GroupedModel) if (properties == other.properties && breakpoints == other.breakpoints && order == other.order && containerProperties == other.containerProperties && transitionProperties == other.transitionProperties && settings == other.settings && children == other.children) return true
        return false
    }

    override fun hashCode(): Int {
        // Nullable fields use Kotlin's null-safe hashCode, which gives 0 for null; each step
        // multiplies the running value by 31 before adding the next field.
        var result = properties.hashCode()
        result = result * 31 + breakpoints.hashCode()
        result = result * 31 + order.hashCode()
        result = result * 31 + containerProperties.hashCode()
        result = result * 31 + transitionProperties.hashCode()
        result = result * 31 + settings.hashCode()
        result = result * 31 + children.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().append("GroupedModel").append("(").append("properties=")
            .append(properties).append(", ").append("breakpoints=").append(breakpoints)
            .append(", ").append("order=").append(order as Any).append(", ")
            .append("containerProperties=").append(containerProperties).append(", ")
            .append("transitionProperties=").append(transitionProperties).append(", ")
            .append("settings=").append(settings).append(", ").append("children=")
            .append(children).append(")").toString()
    }
}
