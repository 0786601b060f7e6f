package app.gallery.model

/**
 * Where a background image sits in its box: one member for each of the nine positions the server
 * names (the style mapper picks one, and the UI maps each to its own alignment).
 */
sealed interface Variant {
    /** Top. */
    object Ghost : Variant
    /** Right. */
    object Tonal : Variant
    /** Bottom. */
    object Default : Variant
    /** Left. */
    object Elevated : Variant
    /** Center. */
    object TextOnly : Variant
    /** Top right. */
    object Plain : Variant
    /** Top left. */
    object Link : Variant
    /** Bottom left. */
    object Filled : Variant
    /** Bottom right. */
    object Outlined : Variant
}
