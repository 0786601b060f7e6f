package com.soldevex.base.ui.widget

import app.adapter.LoadingFooterAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A specialised RecyclerView that notifies a listener when the next page of data is needed.
 *
 * To use, update [pageDescription] as data is loaded, setup a [OnPageChangeListener] and handle the loading of data
 *
 * N.B. You should call [setOnRetryListener] to handle clicks on the retry button when data loading fails.
 */
class PagingRecyclerView : RecyclerView {

    internal var pagingAdapter: LoadingFooterAdapter? = null
    /**
     * With pageCount -1, page 1 already counts as fully loaded in PagingScrollListener. No page is
     * requested until pageCount is updated.
     */
    val pageDescription: PageDescription = PageDescription().apply {
        page = 1
        pageCount = -1
    }

    internal var onPageChangeListener: OnPageChangeListener? = null
    /**
     * Starts at -1 so the first request notifies. Scrolling later cannot report the same page
     * twice.
     */
    internal var lastNotifiedPage: Int = -1

    /**
     * A null context throws here.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs, 0) {
        addOnScrollListener(PagingScrollListener(this))
    }

    val loading: Boolean
        get() = pagingAdapter?.endItem?.isLoading ?: false

    override fun setAdapter(adapter: Adapter<*>?) {
        // Every adapter is wrapped in a footer adapter, so the adapter stored by the view is the
        // wrapper.
        pagingAdapter = if (adapter == null) null else LoadingFooterAdapter(adapter as Adapter<ViewHolder>)
        super.setAdapter(pagingAdapter)
    }
    /**
     * Does nothing before setAdapter, because pagingAdapter is still null.
     */
    fun setEndItemData(data: LoadingFooterAdapter.EndItemData) {
        pagingAdapter?.setEndItem(data)
    }

    /**
     * Makes [page] the current page (as after a tab change): the list returns to its first row and
     * the next page reached by scrolling is reported again.
     */
    fun setCurrentPage(page: Int) {
        pageDescription.page = page
        lastNotifiedPage = -1
        scrollToPosition(0)
    }

    fun setOnPageChangeListener(onPageChangeListener: OnPageChangeListener?) {
        this.onPageChangeListener = onPageChangeListener
    }

    /**
     * Does nothing before setAdapter, because pagingAdapter is still null.
     */
    fun setOnRetryListener(listener: LoadingFooterAdapter.OnRetryListener?) {
        pagingAdapter?.listener = listener
    }

    interface OnPageChangeListener {
        fun onPageChanged(newPage: Int)
    }

    class PageDescription {
        var page = 0
        var pageCount = 0
    }
}
