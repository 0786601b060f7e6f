package minicard

import app.providers2.SearchResultItem

/** Told when the user picks a search result's mini card. */
fun interface MiniCardEventCallback {
    fun onResultSelected(result: SearchResultItem)
}
