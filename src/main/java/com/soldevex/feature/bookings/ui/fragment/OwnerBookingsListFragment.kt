/*
 * Shows the bookings received by the owner as a paged list, with the loading, paging and
 * refreshing done by OwnerBookingsViewModel. The adapter and an item delegate are built once in
 * onCreate. Each new view binds the layout and routes the recycler's page-change and retry
 * callbacks to viewModel.loadPage. onViewCreated then builds the toolbar menu, an offline snackbar
 * and the observers of bookings and state. A user listener is held between onStart and onStop and
 * rebuilds the toolbar when the user changes, and results from launched screens trigger a refresh.
 */
package com.soldevex.feature.bookings.ui.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.soldevex.base.ui.widget.PagingRecyclerView
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import databinding.FragmentOwnerBookingsListBinding
import com.soldevex.jp.R
import viewmodel.OwnerBookingsViewModel
import app.payment.intent.UserManager
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import text.TextFactory
import app.fragment.BaseFragment
import events.ItemDelegate
import events.BookingsEventObserver
import toolbar.MenuDelegate
import bookingobservers.OwnerBookingsDelegate
import bookingobservers.BookingsStateObserver
import adapters.BookingsAdapter
import menu.MenuHelper
import analytics.AnalyticsProvider
import webview.WebViewConfig
import paging.RetryController
import javax.inject.Inject
import com.exponea.sdk.R as ExponeaR

class OwnerBookingsListFragment : BaseFragment(), UserManager.UserListener,
    BookingsAdapter.Listener {
    /**
     * Replaced on every setupToolbar call, and removed again in onDestroyView.
     */
    var menuDelegate: MenuDelegate? = null
    private var adapter: BookingsAdapter? = null
    lateinit var binding: FragmentOwnerBookingsListBinding

    private var snackbar: Snackbar? = null

    /**
     * Built lazily through the injected factory, so injection must finish before viewModel is
     * first read.
     */
    private val viewModel by viewModels<OwnerBookingsViewModel> { factory }

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var textFactory: TextFactory

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun loadFirstPage() {
        // Pages are 1-based: the first page requested is 0 + 1 = 1.
        viewModel.loadPage(DEFAULT_PAGE_INDEX + 1)
    }

    private fun setupToolbar() {
        (activity as MainActivity).run {
            binding.toolbar.let { toolbar ->
                setSupportActionBar(toolbar)
                title = this@OwnerBookingsListFragment.getString(R.string.booking_received_title)
                // The previous delegate is removed before a new one is built for the current user,
                // since onUserChanged can run setupToolbar many times on the same view.
                MenuHelper.removeMenuDelegate(this@OwnerBookingsListFragment, menuDelegate)
                menuDelegate = MenuHelper.createMenuDelegate(
                    this@OwnerBookingsListFragment, this, toolbar, userManager.getCurrentUser()
                )
            }
        }
    }

    override fun onUserChanged(user: User) {
        setupToolbar()
    }
    override fun onBookingClick(booking: Booking) {
        viewModel.onBookingClick(OwnerBookingsViewModel.Event.Open(booking, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 2 refreshes the list unconditionally, while result code 3 refreshes only
        // when the returned intent carries a Booking under "data". Result code 3 requires a
        // non-null intent.
        when (resultCode) {
            2 -> viewModel.refresh()
            3 ->
                data!!.getParcelableExtra<Booking>("data")?.let {
                    viewModel.refresh()
                }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        menuDelegate?.onConfigurationChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegates.add(ItemDelegate(OwnerBookingsDelegate(this)))

        // Created once per fragment instance, so the same adapter is reattached to each new view
        // in onCreateView.
        adapter = BookingsAdapter(textFactory).apply { listener = this@OwnerBookingsListFragment }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_bookings_received, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOwnerBookingsListBinding.inflate(inflater, container, false)
        // Lets binding expressions that read LiveData from viewModel update only while the view is
        // alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.pagingRecyclerView.apply {
            adapter = this@OwnerBookingsListFragment.adapter
            setOnPageChangeListener(object : PagingRecyclerView.OnPageChangeListener {
                override fun onPageChange(pageToLoad: Int) {
                    // Requests for page 0 are dropped, and so is any request made while state is
                    // Loading. For example, a request for page 3 during a load is ignored rather
                    // than queued. Otherwise the load-more event is tracked and the page is
                    // loaded.
                    viewModel.takeIf {
                        pageToLoad != DEFAULT_PAGE_INDEX && it.state.value !is OwnerBookingsViewModel.ViewState.Loading
                    }?.run {
                        analytics.track(R.string.event_load_more_bookings, AnalyticsProvider.MIXPANEL)
                        loadPage(pageToLoad)
                    }
                }
            })
            setOnRetryListener(onRetryListener = object : RetryController.RetryListener {
                override fun onRetry() {
                    // Retries the page the view model last used, or page 1 when it has none.
                    viewModel.loadPage(viewModel.currentPage ?: 1)
                }
            })
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The snackbar belongs to the destroyed view's root, so it is dismissed and dropped here
        // and a new one is made in onViewCreated.
        snackbar?.dismiss()
        snackbar = null
        MenuHelper.removeMenuDelegate(this, menuDelegate)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The calendar item opens a web view at a relative path, and every other item goes to
        // menuDelegate. The method returns false when no delegate exists.
        if (item.itemId == R.id.action_cal) {
            WebViewActivity.createIntent(
                requireActivity(),
                WebViewConfig().apply {
                    title = getString(R.string.web_view_title_bookings_calendar)
                    url = "/dashboard/bookings/calendar"
                    isShowToolbar = true
                    isShowCloseButton = true
                })
                .also(this::startActivity)
            return true
        }
        return menuDelegate?.onOptionsItemSelected(item) ?: false
    }

    override fun onStart() {
        super.onStart()
        // The listener is held only while the fragment is started, so onUserChanged runs only
        // then.
        userManager.addUserListener(this)
    }

    override fun onStop() {
        super.onStop()
        userManager.removeUserListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerViewModel(viewModel)
        setupToolbar()
        viewModel.bookings.observe(viewLifecycleOwner,
            BookingsStateObserver(this))
        // The offline snackbar is only built here, with an indefinite duration, a red background
        // and centred text. Nothing in this file shows it.
        binding.root.let {
            val offlineMessage = it.resources.getText(R.string.bookings_list_offline_message)
            snackbar = Snackbar.make(it, offlineMessage, BaseTransientBottomBar.LENGTH_INDEFINITE)
            snackbar!!.view.apply {
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.errorRed))
                // The text view is looked up by an id from the Exponea SDK resources, and the
                // alignment is skipped when no such view is found.
                findViewById<TextView>(ExponeaR.id.snackbar_text)?.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }
        viewModel.state.observe(viewLifecycleOwner, BookingsEventObserver(this))
    }

    companion object {
        /**
         * The page index that onPageChange ignores, and the base that the first page number is
         * counted from.
         */
        const val DEFAULT_PAGE_INDEX = 0

        // Updates the page range described by the paging list.
        fun OwnerBookingsListFragment.setPageRange(start: Int, end: Int) {
            // Reads binding, which is lateinit, so this may only be called after onCreateView has
            // run.
            binding.pagingRecyclerView.pageDescription.also { pageDescription ->
                pageDescription.start = start
                pageDescription.end = end
            }
        }
    }
}
