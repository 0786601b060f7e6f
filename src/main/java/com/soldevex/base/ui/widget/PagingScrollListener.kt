/*
 * On every scroll of the PagingRecyclerView it reads, it decides whether the next page should be
 * requested and notifies the view's page listener at most once per page number, recording that
 * number in lastNotifiedPage. It requires an adapter to be set and a LinearLayoutManager.
 */
package com.soldevex.base.ui.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * This class pulls out the logic for scroll handling used by [PagingRecyclerView]
 */
class PagingScrollListener(val pagingView: PagingRecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val isEndItemLoading = pagingView.pagingAdapter!!.endItem.isLoading
        // E.g. page 3 with pageCount 3 counts as all loaded; page 2 with pageCount 3 does not.
        val isAllLoaded = pagingView.pageDescription.page !=
            -1 && pagingView.pageDescription.page >= pagingView.pageDescription.pageCount
        val layoutManager = pagingView.layoutManager as LinearLayoutManager
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        val itemCount = layoutManager.itemCount
        // E.g. with 20 items, position 19 being visible means the end item is on screen.
        val isEndItemVisible = lastVisiblePosition >= itemCount - 1
        if (!isEndItemLoading && !isAllLoaded && isEndItemVisible) {
            val nextPage = pagingView.pageDescription.page + 1
            pagingView.onPageChangeListener?.let {
                // Prevents repeat notifications while scrolling near the end; setCurrentPage
                // resets lastNotifiedPage so a page can be reported again.
                if (pagingView.lastNotifiedPage != nextPage) {
                    pagingView.lastNotifiedPage = nextPage
                    it.onPageChanged(nextPage)
                }
            }
        }
    }
}
