/*
 * Sealed set of text transforms, each a singleton object compared by identity.
 */
package app.gallery.model

sealed interface TextTransform {
    object NoTransform : TextTransform
    object CapitalizeTransform : TextTransform
    object LowercaseTransform : TextTransform
    object UppercaseTransform : TextTransform
}
