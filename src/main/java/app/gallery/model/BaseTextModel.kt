/*
 * Defines two sealed text node kinds that share styles, breakpoints, order and a CheckoutUiModel
 * holding the text. PlainTextModel always passes null as openTarget to the base constructor, so
 * only LinkTextModel can carry a target, together with its own list of hyperlink styles.
 */
package app.gallery.model

import app.offer.placeholder.CheckoutUiModel

/**
 * Unlike properties, style is non-null and must be supplied, though it can be empty. openTarget is
 * always null for plain text and optional for links.
 */
internal sealed class BaseTextModel(
    val properties: ArrayList<@JvmSuppressWildcards Style<*>>?,
    val transitionProperties: TransitionProperties?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val style: ArrayList<@JvmSuppressWildcards Style<*>>,
    val openTarget: LayoutPlacement?,
    val text: CheckoutUiModel,
) : Model() {
    /**
     * For Normal texts with no interaction
     */
    class PlainTextModel(
        properties: ArrayList<@JvmSuppressWildcards Style<*>>?,
        transitionProperties: TransitionProperties?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        style: ArrayList<@JvmSuppressWildcards Style<*>>,
        text: CheckoutUiModel,
    ) : BaseTextModel(properties, transitionProperties, breakpoints, order, style, null, text)

    /**
     * For Texts which contain any url
     */
    class LinkTextModel(
        properties: ArrayList<@JvmSuppressWildcards Style<*>>?,
        transitionProperties: TransitionProperties?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        style: ArrayList<@JvmSuppressWildcards Style<*>>,
        openTarget: LayoutPlacement?,
        val linkStyle: ArrayList<@JvmSuppressWildcards Style<TextProperty.HyperlinkStyle>>,
        text: CheckoutUiModel,
    ) : BaseTextModel(properties, transitionProperties, breakpoints, order, style, openTarget, text)
}
