/*
 * A Model subtype for a progress indicator that overrides breakpoints and order, takes its
 * indicator from a CheckoutUiModel, and styles items with a required base style plus optional
 * active and seen styles.
 */
package app.gallery.model

import app.offer.placeholder.CheckoutUiModel

internal data class ProgressIndicatorModel(
    val properties: ArrayList<Property<Any>>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val containerProperties: ArrayList<Property<Any>>?,
    val transitionProperties: TransitionProperties?,
    val indicator: CheckoutUiModel,
    val indicatorItem: ProgressIndicatorItemStyleModel,
    val activeIndicatorItem: ProgressIndicatorItemStyleModel?,
    val seenIndicatorItem: ProgressIndicatorItemStyleModel?,
    val startPosition: Int,
    val accessibilityHidden: Boolean
) : Model()
