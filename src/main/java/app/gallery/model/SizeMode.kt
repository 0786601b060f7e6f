/*
 * Gives three sizing modes as singletons.
 */
package app.gallery.model

/**
 * Sealed, so a `when` over SizeMode can be exhaustive.
 */
internal sealed interface SizeMode {
    object Fixed : SizeMode
    object Fill : SizeMode
    object Wrap : SizeMode
}
