package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.SwipeListBinding

/** The bookings list's pull-to-refresh: the tab's bookings are loaded again from their first page. */
class ViewUtilsHolder(private val binding: SwipeListBinding) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.viewModel?.loadBookingPage(1, true)
    }
}
