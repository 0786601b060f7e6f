package app.booking.detail

import app.ui.binding.SwipeListBinding

/**
 * While a page loads the list takes no pull-to-refresh, so a second request is not started on top
 * of the running one.
 */
fun SwipeListBinding.blockEvents() {
    swipeRefresh.isEnabled = false
}

/** The load has ended (loaded or failed): the refresh spinner stops and pull-to-refresh is taken again. */
fun SwipeListBinding.unblockEvents() {
    swipeRefresh.isRefreshing = false
    swipeRefresh.isEnabled = true
}
