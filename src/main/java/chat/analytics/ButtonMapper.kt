package chat.analytics

/**
 * An interaction of the messaging screens as the analytics kit records it: the entity it concerns
 * (category), what happened (action), its name (label) and the kind of content involved. A
 * [Button] also carries the label shown on the button.
 */
abstract class ButtonMapper(
    private val category: String,
    private val action: String,
    private val label: String,
    private val contentType: String = "",
) {
    fun category(): String = category

    fun action(): String = action

    fun label(): String = label

    fun contentType(): String = contentType

    /** A tap on a button labelled [buttonLabel]. */
    open class Button(
        val buttonLabel: String,
        category: String,
        action: String,
        label: String,
        contentType: String = "",
    ) : ButtonMapper(category, action, label, contentType)
}
