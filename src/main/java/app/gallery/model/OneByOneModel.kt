/*
 * Immutable model node for a list of child models with a single transition SizeSpec in place of a
 * settings object. The equals, hashCode and toString methods all cover the same seven constructor
 * values, so nodes with equal contents compare equal and hash alike.
 */
package app.gallery.model

internal class OneByOneModel(
    val properties: ArrayList<Any>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val containerProperties: ArrayList<Any>?,
    val transitionProperties: TransitionProperties?,
    val transition: SizeSpec,
    override val children: ArrayList<Model>,
) : GroupedBaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // All seven values are compared with ==, so a null field matches only null, and the child
        // lists compare element by element.
        if (other is OneByOneModel) if (properties == other.properties && breakpoints == other.breakpoints && order == other.order && containerProperties == other.containerProperties && transitionProperties == other.transitionProperties && transition == other.transition && children == other.children) return true
        return false
    }

    override fun hashCode(): Int {
        // Null fields hash to 0 through Kotlin's null-safe hashCode; each field is folded in as
        // result * 31 + next.
        var result = properties.hashCode()
        result = result * 31 + breakpoints.hashCode()
        result = result * 31 + order.hashCode()
        result = result * 31 + containerProperties.hashCode()
        result = result * 31 + transitionProperties.hashCode()
        result = result * 31 + transition.hashCode()
        result = result * 31 + children.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().append("OneByOneModel").append("(").append("properties=")
            .append(properties).append(", ").append("breakpoints=").append(breakpoints)
            .append(", ").append("order=").append(order as Any).append(", ")
            .append("containerProperties=").append(containerProperties).append(", ")
            .append("transitionProperties=").append(transitionProperties).append(", ")
            .append("transition=").append(transition).append(", ").append("children=")
            .append(children).append(")").toString()
    }
}
