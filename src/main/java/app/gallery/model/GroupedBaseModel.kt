/*
 * Base for models that carry an ordered list of child models.
 */
package app.gallery.model

internal abstract class GroupedBaseModel : Model() {
    abstract val children: List<Model>
}
