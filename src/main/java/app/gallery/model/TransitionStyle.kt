/*
 * Four transition styles, slide, scale, fade or none, as sealed singleton objects.
 */
package app.gallery.model

sealed interface TransitionStyle {
    object SlideStyle : TransitionStyle
    object ScaleStyle : TransitionStyle
    object FadeStyle : TransitionStyle
    object NoneStyle : TransitionStyle
}
