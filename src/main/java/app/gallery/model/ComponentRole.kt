package app.gallery.model

/**
 * How a hidden component is hidden: only from sight (it keeps its place and role), or from use
 * altogether.
 */
enum class ComponentRole { Visually, Functionally }
