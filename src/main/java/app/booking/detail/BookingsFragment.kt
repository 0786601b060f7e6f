/*
 * Shows the user's bookings as a paged, tabbed list driven by BookingsListViewModel. onCreateView
 * builds the adapter, whose taps and menu items go to the view model or the navigator, and wires
 * the page and retry listeners to loadBookingPage. It also observes the view model state: Loading
 * and Error toggle event blocking on the binding, Idle submits the list, and each one-shot state
 * opens another screen and then calls back into the view model. onResume picks the tab from the
 * fragment arguments, and onActivityResult forces a reload of page 1 after a detail screen reports
 * a change. A checkout started here returns through checkoutLauncher.
 */
package app.booking.detail

import com.soldevex.jp.R

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsProvider
import app.activityresult.MenuItemListener
import app.adapter.LoadingFooterAdapter
import app.analytics4.Dependencies
import app.booking.list.BookingMadeListAdapter
import app.camera3.AnalyticsTracker
import app.checkout.ui2.CallbackDispatcher
import app.checkout.navigation.CheckoutEntryPoint.ListingNavigator
import app.location.LocationProvider
import app.requests.RequestHandler
import app.ui.binding.SwipeListBinding
import app.ui.decoration.BottomSpacingDecoration
import app.ui.dispatch.BookingsListViewModel
import app.ui.dispatch.BookingsListViewModel.BookingTab
import app.ui.dispatch.BookingsListViewModel.BookingsUiState
import app.ui4.DimensionUtils
import app.inject.ReservationNavigationImpl
import checkout.model2.CheckoutContractModel
import com.soldevex.base.ui.widget.PagingRecyclerView
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ui.host.FragmentHost

@AndroidEntryPoint
class BookingsFragment : HiltGenericFragment() {

    /**
     * Scoped to this fragment with viewModels(), so the loaded pages survive the view being
     * destroyed and rebuilt.
     */
    private val viewModel: BookingsListViewModel by viewModels()

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var resourceProvider: LocationProvider

    @Inject
    lateinit var dependencies: Dependencies

    /** Builds the search screen intent for the dialog that searches near a past booking. */
    @Inject
    lateinit var bookingIntents: ReservationNavigationImpl

    private lateinit var binding: SwipeListBinding

    /**
     * Registered in a property initializer, so it exists before the fragment is started, as the
     * activity result API requires. The contract hands back the new booking's id, or null when no
     * booking came back, and in that case nothing opens.
     */
    val checkoutLauncher: ActivityResultLauncher<CheckoutContractModel> = registerForActivityResult(
        PreBookCheckoutActivity.PreBookCheckoutActivityContract()
    ) { bookingId ->
        // booking successfully created, open booking detail page.
        if (bookingId != null) {
            navigator.navigateTo
                .bookingDetail(bookingId)
                .asSheet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both handlers are added to the base fragment's lifecycleActions on every creation; the
        // listing navigator uses request code 2, the same number as REQUEST_LISTING_DETAIL.
        lifecycleActions.add(RequestHandler(CallbackDispatcher(24, this)))

        lifecycleActions.add(ListingNavigator(FragmentHost(this), requestCode = 2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        // A new adapter is made for each view, and the state observer below is the only thing that
        // feeds it lists.
        val adapter = BookingMadeListAdapter(
            context = context,
            analytics = analytics,
            executor = { viewModel.onBookingTapped(it) },
            menuItemListener = MenuItemListener {
                when (it) {
                    is BookingMadeListViewHolder.MenuItem.Details -> {
                        navigator.navigateTo.bookingDetail(it.booking.bookingId).asSheet()
                            .loop(viewLifecycleOwner.lifecycleScope)
                    }
                    is BookingMadeListViewHolder.MenuItem.Receipt -> {
                        viewModel.onBookingMenuItemReceiptTapped(it.booking)
                    }
                    is BookingMadeListViewHolder.MenuItem.Cancel -> {
                        viewModel.onBookingMenuItemCancelTapped(it.booking)
                    }
                }
            },
            bookAgainClicked = { viewModel.onBookAgainClicked(it) }
        )

        binding = SwipeListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.pagingList.apply {
            lastNotifiedPage = -1
            setAdapter(adapter)
            setOnPageChangeListener(object : PagingRecyclerView.OnPageChangeListener {
                override fun onPageChanged(page: Int) {
                    // Page 0 never triggers a fetch here, and no page does while a load is
                    // running, so scrolling during a fetch cannot queue a second request. The !!
                    // throws if the state LiveData has no value yet.
                    if (page == 0) return
                    if (viewModel.state.value!!.uiState is BookingsUiState.Loading) return
                    viewModel.analytics.fetchConfig(
                        R.string.event_loaded_data_more_booking_made_list_value,
                        AnalyticsProvider.FIREBASE
                    )
                    viewModel.loadBookingPage(page = page, forceReload = false)
                }
            })
            setOnRetryListener(object : LoadingFooterAdapter.OnRetryListener {
                override fun onRetry() {
                    // Retries the page after the last loaded one: with currentPage 3 in the
                    // pagination metadata this asks for page 4, and with no metadata it falls back
                    // to page 1.
                    val currentNextPage =
                        BookingsListViewModel[viewModel.state.value!!]?.meta?.pagination?.currentPage
                            ?.plus(1) ?: 1
                    viewModel.loadBookingPage(page = currentNextPage, forceReload = false)
                }
            })

            // Spacing is measured against the list's own context.
            val spacing = DimensionUtils.dpToPx(10, this.context)
            // Adds 10 dp of spacing below items, converted to pixels once when the view is built.
            addItemDecoration(BottomSpacingDecoration(spacing, false))
        }

        // Tied to viewLifecycleOwner, so the observer goes away with the view and a rebuilt view
        // registers a new one. LiveData then redelivers the current state, which is why each
        // one-shot state is followed by a call that moves the state on.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it.uiState) {
                is BookingsUiState.Error -> {
                    // Error and Idle both release the event blocking that Loading sets, so the
                    // list takes input again whether or not the load succeeded.
                    binding.unblockEvents()
                }
                BookingsUiState.Loading -> {
                    binding.blockEvents()
                }
                is BookingsUiState.ShowBookingMadeReceipt -> {
                    (requireActivity() as Open)
                        .openBookingReceipt(
                            bookingId = it.uiState.bookingMade.bookingId,
                            arg = Any(),
                            requestCode = REQUEST_BOOKING_DETAIL,
                        )
                    // The host activity must implement Open for the cast above to succeed, and the
                    // same holds in the car park and review branches below.
                    viewModel.onReceiptOpened()
                }
                is BookingsUiState.ShowCarparkDetails -> {
                    (requireActivity() as Open)
                        .openParkingListingDetail(
                            (it.uiState.bookingDetail as RegularBookingDetail).carparkId,
                            REQUEST_LISTING_DETAIL,
                        )
                    // The cast above assumes the booking detail is a RegularBookingDetail; any
                    // other type throws ClassCastException before the car park screen opens.
                    viewModel.onCarparkDetailsOpened()
                }
                is BookingsUiState.ShowReviewForm -> {
                    (requireActivity() as Open)
                        .openWriteReviewFragment(
                            sellerId = it.uiState.carparkId,
                            hostName = it.uiState.carparkName,
                            requestCode = REQUEST_REVIEW_FORM
                        )
                    viewModel.onReviewFormOpened()
                }
                is BookingsUiState.Idle -> {
                    binding.unblockEvents()
                    // The callback runs after the adapter has applied the new list. When the state
                    // asks to switch to the active tab, the list jumps to page 0 and the first tab
                    // is selected. The flag is then cleared on the binding's uiState copy, so the
                    // switch happens once for that list.
                    adapter.submitList(it.viewState) {
                        if (it.uiState.switchToActiveTabOnSuccess) {
                            val binding = binding
                            binding.pagingList.setCurrentPage(0)
                            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
                            binding.uiState = it.uiState.copy(switchToActiveTabOnSuccess = false)
                        }
                    }
                }
                BookingsUiState.NavigateToCheckout -> {
                    // first() throws NoSuchElementException when the active tab has no bookings.
                    // The chosen booking's car park id and booking id are sent as strings in the
                    // checkout request.
                    val booking = it.activeFilterBookings().first()
                    checkNotNull(navigator.navigateTo).preBookCheckout(
                        CheckoutBookingRequest(
                            listingIdHash = booking.carparkId.toString(),
                            sessionIdHash = booking.bookingId.toString()
                        )
                    ).let(checkoutLauncher::launch)
                    // As for the other one-shot states: back to the list, so a recreated view does
                    // not open the checkout again.
                    viewModel.state.value = it.copy(uiState = BookingsUiState.Loaded)
                }
            }
        }

        return binding.root
    }

    /**
     * Switches to the tab named by the POSITION argument. getInt yields 0 when the key is missing,
     * and first throws if no BookingTab has that position. When that tab is already active the
     * method returns early, so resuming does not reload. Otherwise it loads only an empty tab,
     * starting from the page argument or page 1. For example, the UPCOMING position with no page
     * key and no upcoming pages loads page 1.
     */
    override fun onResume() {
        super.onResume()
        val args = arguments
        if (args != null) {
            val pos = args.getInt("POSITION")
            val page = if (args.containsKey("page")) args.getInt("page") else null
            val filter = BookingTab.values().first { it.position == pos }
            with(viewModel.state) {
                if (value!!.activeFilter == filter) {
                    return
                }
                value = value!!.copy(activeFilter = filter)
                val isEmpty = when (filter) {
                    BookingTab.ACTIVE -> value!!.activeBookingPages.isEmpty()
                    BookingTab.UPCOMING -> value!!.upcomingBookingPages.isEmpty()
                    BookingTab.PAST_AND_CANCELLED -> value!!.pastBookingPages.isEmpty()
                }
                if (isEmpty) {
                    viewModel.loadBookingPage(page = page ?: 1, forceReload = false)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the first page when a detail screen reports a change (result codes 2 and 3).
        if ((requestCode == REQUEST_BOOKING_DETAIL && (resultCode == 2 || resultCode == 3)) || (requestCode == REQUEST_LISTING_DETAIL && resultCode == 2)) {
            // Unlike the scroll and retry paths, this passes forceReload = true; review form
            // results (request code 3) do not lead here.
            viewModel.loadBookingPage(page = 1, forceReload = true)
        }
    }

    /**
     * Request codes given to the screens opened above and matched against requestCode in
     * onActivityResult; only the first two can lead to a reload.
     */
    companion object {
        private const val REQUEST_BOOKING_DETAIL = 1
        private const val REQUEST_LISTING_DETAIL = 2
        private const val REQUEST_REVIEW_FORM = 3
    }
}
