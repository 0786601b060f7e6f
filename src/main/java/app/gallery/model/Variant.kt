package app.gallery.model

/**
 * Singleton objects, so a when over Variant can be exhaustive without else.
 */
sealed interface Variant {
    object Default : Variant
    object Filled : Variant
    object Outlined : Variant
    object TextOnly : Variant
    object Elevated : Variant
    object Tonal : Variant

    object Ghost : Variant
    object Link : Variant

    object Plain : Variant
}
