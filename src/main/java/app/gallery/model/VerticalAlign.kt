package app.gallery.model

/** How a child aligns itself across its container (its own align-self). */
enum class VerticalAlign { Center, FlexStart, FlexEnd, Stretch }
