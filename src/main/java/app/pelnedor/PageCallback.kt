package app.pelnedor

import weldelix.WeldeLixViewModel

/** Invokes [action] with the item's id and suggestion. */
internal class PageCallback(
    private val action: (String, WeldeLixViewModel.SearchItem.Location.Suggestion) -> Unit,
    private val item: WeldeLixViewModel.SearchItem.Location,
) : () -> Unit {
    /**
     * item.id and item.suggestion are read when clicked, not when this is built.
     */
    override fun invoke() = action(item.id, item.suggestion)
}
