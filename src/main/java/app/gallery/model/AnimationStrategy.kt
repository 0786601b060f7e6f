/*
 * Four singleton cases form a closed set of animation choices.
 */
package app.gallery.model

internal sealed interface AnimationStrategy {
    object First : AnimationStrategy
    object Second : AnimationStrategy
    object Third : AnimationStrategy
    object Fourth : AnimationStrategy
}
