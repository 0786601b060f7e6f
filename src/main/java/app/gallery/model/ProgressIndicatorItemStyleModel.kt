/*
 * Style of one indicator item: optional property, container and transition settings, plus a
 * required plain text model.
 */
package app.gallery.model

data class ProgressIndicatorItemStyleModel(
    val properties: ArrayList<Property<Any>>?,
    val containerProperties: ArrayList<Property<Any>>?,
    val transitionProperties: TransitionProperties?,
    val text: BaseTextModel.PlainTextModel
)
