package app.gallery.model

/** Where a link of the layout opens: inside the app, or in the device's browser. */
enum class LayoutPlacement { Internally, Externally }
