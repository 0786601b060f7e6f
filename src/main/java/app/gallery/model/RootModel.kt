/*
 * Wraps the top-level layout model.
 */
package app.gallery.model

/**
 * Pairs that model with a closeOnComplete flag.
 */
internal data class RootModel(
    val layout: Model,
    val closeOnComplete: Boolean,
)
