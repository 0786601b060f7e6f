package app.gallery.model

/**
 * Class which holds Styles for a given component which is not stateful
 */
internal data class StatelessStylingBlock<T>(
    val default: T,
)
