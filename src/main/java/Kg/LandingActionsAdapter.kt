/*
 * Drives the home screen's list of booking rows. Each BookingState in items picks a view type,
 * that type picks one of five view-holder classes, and bind then fills the holder from the state.
 * Rows are replaced wholesale through submitList or setLandingState, and each call redraws
 * everything. The lambda click handlers call homeFragment only when tapped, so they do nothing
 * while it is null. Start/stop session rows refresh themselves through timerCallback, and
 * removeFindParkingForUs, fixed at construction, decides which search entry points are shown.
 */
package Kg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.BookingDetailsBinding3 as BookingDetailsBinding
import app.ui.binding.ItemNearbyDriveUpsBinding
import app.ui.binding.FrameContainerBinding as RowBookingCardBinding
import bindings.RowNewHomePageBookingBinding
import app.ui.binding.SessionActionBaseBinding as RowSessionActionBinding
import app.ui.binding.FormBindingBase as RowStandardBookingBinding
import app.booking.charging.bindBookingDetails
import app.booking.charging.showLoadingState
import com.soldevex.feature.checkout.data.model.startStopCheckoutTimerFormatter
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import app.ui.decoration.BottomSpacingDecoration
import app.providers2.BookingState
import app.providers2.LandingActionModel
import app.location.LocationProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.PeriodFormatter
import payment.fromPenniesToPrice
import app.searchparking.ui.BookingTextFormatter
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import bookings.session.calculateCurrentTariff
import bookings.session.currentDuration
import advertising.MainHandler
import app.analytics4.Ampli
import app.analytics4.BloomreachClickEvents
import units.toPx
import app.adapter.BindingViewHolder
import app.checkout.ui2.CheckoutClickListener
import com.soldevex.jp.R

class LandingActionsAdapter(
    val analytics: AnalyticsTracker,
    val searchParkingTextFactory: BookingTextFormatter,
    val timerFactory: MainHandler,
    val featureFlagManager: FeatureFlagSource,
    locationManager: LocationProvider,
    val ampli: Ampli,
) : RecyclerView.Adapter<LandingActionsAdapter.BaseViewHolder<*>>() {

    /**
     * Receiver of every lambda click handler in this adapter; it is read at click time, so it can
     * be set or cleared after rows are bound.
     */
    var homeFragment: HomeFragment? = null
    /**
     * Scheduler used by start/stop rows; if it is null when such a row is bound, the timer texts
     * are filled once and never refreshed.
     */
    var timerCallback: MainHandler.TimerScheduler? = null

    /**
     * Backing rows, one per list position; only submitList replaces them, and the same list object
     * is exposed through list.
     */
    val items = mutableListOf<BookingState>()

    // Find parking for us is hidden when the remove_find_parking_for_us flag is on and background location is allowed
    val removeFindParkingForUs: Boolean =
        featureFlagManager.getFlag(FeatureFlagKey(false, "remove_find_parking_for_us")) &&
            locationManager.isBackgroundAllowed()

    init {
        // Ids are not stable, so after notifyDataSetChanged every visible row is rebound.
        setHasStableIds(false)
    }

    /**
     * Wires the shared booking-details card used by upcoming, active and new-home-page rows;
     * ActiveFenbeRoBooking rows set only their own root listener instead.
     */
    fun bindBookingDetailsClickListeners(
        binding: BookingDetailsBinding,
        booking: Booking,
    ) {
        binding.run {
            // The dates area gets a listener object holding this adapter and the booking, unlike
            // the lambdas below.
            dates.root.setOnClickListener(ActionClickListener(0, this@LandingActionsAdapter, booking))
            root.setOnClickListener { homeFragment?.onViewBooking() }
            cancelButton.setOnClickListener { homeFragment?.onCancelBooking(booking) }
            messageButton.setOnClickListener { homeFragment?.onMessageLister(booking) }
            modifyButton.setOnClickListener { homeFragment?.onModifyBooking(booking) }
            extendButton.setOnClickListener { homeFragment?.onExtendBooking(booking) }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Must stay in step with onCreateViewHolder and onBindViewHolder: the type returned here
     * decides which holder class is created, and onBindViewHolder casts to that class, so a
     * mismatch fails with ClassCastException. Example: an ActiveFenbeRoBooking at position 0
     * returns 6, which creates a BookingCardViewHolder. The when has no else, so a new
     * BookingState subtype must be added here before this compiles.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is BookingState.Standard -> VIEW_TYPE_STANDARD_BOOKING
            is BookingState.UpcomingBooking -> VIEW_TYPE_UPCOMING_BOOKING
            is BookingState.ActiveBooking -> VIEW_TYPE_ACTIVE_BOOKING
            is BookingState.ActiveStartStopBooking -> VIEW_TYPE_START_STOP_BOOKING
            is BookingState.NearbyDriveUps -> VIEW_TYPE_DRIVE_UPS_NEARBY
            is BookingState.ActiveFenbeRoBooking -> VIEW_TYPE_EV_FLEET_BOOKING
            is BookingState.BookingNewHomePage -> VIEW_TYPE_BOOKING_NEW_HOME_PAGE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Three view types share BookingCardViewHolder, and its bind overloads tell the states
            // apart.
            VIEW_TYPE_ACTIVE_BOOKING, VIEW_TYPE_UPCOMING_BOOKING -> BookingCardViewHolder(inflater, parent)
            VIEW_TYPE_EV_FLEET_BOOKING -> BookingCardViewHolder(inflater, parent)
            VIEW_TYPE_START_STOP_BOOKING -> ActiveStartStopViewHolder(inflater, parent)
            VIEW_TYPE_DRIVE_UPS_NEARBY -> {
                // The drive-up row's inner list is set up once here, not in bind: a vertical
                // LinearLayoutManager, a PreviewAdapter whose listener refers back to this
                // adapter, and bottom spacing of 10 converted by toPx. Bind later only swaps the
                // items.
                val holder = DriveUpsViewHolder(ItemNearbyDriveUpsBinding.inflate(inflater, parent, false))
                val previewList = holder.binding
                previewList.viewModel = searchParkingTextFactory
                with(previewList.list) {
                    layoutManager = LinearLayoutManager(context)
                    val adapter = PreviewAdapter()
                    adapter.listener = LandingAdapterRef(this@LandingActionsAdapter)

                    addItemDecoration(
                        BottomSpacingDecoration(
                            10.toPx(context),
                            true,
                        ),
                    )

                    this.adapter = adapter
                }
                previewList.btnSearchDestination.setOnClickListener { homeFragment?.onSearchDestination() }
                // Exactly one of the destination-search button and the find-parking footer is
                // shown, depending on removeFindParkingForUs.
                previewList.btnSearchDestination.isVisible = removeFindParkingForUs
                previewList.footer.run {
                    root.isVisible = !removeFindParkingForUs
                    setClickListener { homeFragment?.onFindParkingForUs() }
                }
                holder
            }
            VIEW_TYPE_BOOKING_NEW_HOME_PAGE -> BookingSummaryViewHolder(inflater, parent)
            VIEW_TYPE_STANDARD_BOOKING -> PastBookingViewHolder(inflater, parent)
            else -> createViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Each cast relies on getItemViewType having produced the matching holder for the same
        // state class.
        when (val landingActionsState = items[position]) {
            is BookingState.Standard -> (holder as PastBookingViewHolder).bind(landingActionsState)
            is BookingState.UpcomingBooking -> (holder as BookingCardViewHolder).bind(landingActionsState)
            is BookingState.ActiveBooking -> (holder as BookingCardViewHolder).bind(landingActionsState)
            is BookingState.BookingNewHomePage -> (holder as BookingSummaryViewHolder).bind(landingActionsState)
            is BookingState.NearbyDriveUps -> (holder as DriveUpsViewHolder).bind(landingActionsState)
            is BookingState.ActiveStartStopBooking -> (holder as ActiveStartStopViewHolder).bind(landingActionsState)
            is BookingState.ActiveFenbeRoBooking -> (holder as BookingCardViewHolder).bind(landingActionsState)
        }
    }

    /**
     * Row for BookingState.Standard: the header model and click listeners are set once in init,
     * and bind adjusts field visibility, backgrounds and texts for each state.
     */
    inner class PastBookingViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
        BaseViewHolder<RowStandardBookingBinding>(
            RowStandardBookingBinding.inflate(
                layoutInflater,
                parent,
                false,
            ),
        ) {
        init {
            binding.setHeaderModel(searchParkingTextFactory)
            binding.phoneField.root.isVisible = !removeFindParkingForUs
            binding.dividerView.root.isVisible = !removeFindParkingForUs
            binding.phoneField.setClickListener { homeFragment?.onSendSearchParkingTextMessage() }
            binding.lastField.setClickListener { homeFragment?.onSearchParkingCustomerSupport() }
            // Reads buttonModel when tapped, so book-again uses the state from the latest bind, or
            // passes null if none was bound.
            binding.emailField.setClickListener { homeFragment?.onBookAgain(binding.buttonModel?.pastBooking) }
            binding.firstField.setClickListener { homeFragment?.onFindParking() }
            binding.emailField.root.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_field_top)

            // Each value delivered to this callback sets lastField's visibility, with true hiding
            // it.
            featureFlagManager.observeFlagValue(FeatureFlagKey(false, "should_hide_homepage_search_bar")) { hide ->
                binding.lastField.root.isVisible = !hide
            }
        }

        fun bind(landingActionsState: BookingState.Standard) {
            binding.setButtonModel(landingActionsState)

            val pastBooking = landingActionsState.pastBooking
            // With a past booking, the phone field is drawn as a single field and book-again shows
            // only when bookAgainEligible is true (null counts as not eligible). Without one, the
            // phone field takes the bottom-field background and book-again is removed.
            if (pastBooking != null) {
                binding.phoneField.root.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.bg_field_single)
                val show = pastBooking.bookAgainEligible == true
                binding.emailField.root.isVisible = show
                binding.emailField.divider.isVisible = show
            } else {
                binding.phoneField.root.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_field_bottom)
                binding.emailField.root.visibility = View.GONE
                binding.emailField.divider.visibility = View.GONE
            }

            with(binding.emailField) {
                // Empty when there is no past booking; otherwise the past_booking_subtitle string
                // formatted with the booking title.
                titleView.text =
                    landingActionsState.pastBooking?.let {
                        searchParkingTextFactory.context.getString(
                            R.string.past_booking_subtitle,
                            it.title,
                        )
                    }.orEmpty()

                subtitleView.text =
                    searchParkingTextFactory.startDateText(landingActionsState.pastBooking)
            }
            val shouldHome = featureFlagManager.getFlag(FeatureFlagKey(false, "airportparking_button_homepage_enabled"))
            // Visible only when the flag is on and the user is not in the US; for example, the
            // flag on with isUserInUS true hides it.
            binding.firstField.root.isVisible = shouldHome && !landingActionsState.isUserInUS
        }
    }

    /**
     * Holder shared by upcoming, active and ActiveFenbeRoBooking states; init shows a loading
     * state until a bind overload fills the card.
     */
    inner class BookingCardViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
        BaseViewHolder<RowBookingCardBinding>(
            RowBookingCardBinding.inflate(layoutInflater, parent, false),
        ) {
        init {
            showLoadingState(binding.content)
        }

        fun bind(landingActionsState: BookingState.UpcomingBooking) {
            val summaryCard = binding.content
            bindBookingDetails(summaryCard, landingActionsState.upcomingBooking, searchParkingTextFactory)
            bindBookingDetailsClickListeners(summaryCard, landingActionsState.upcomingBooking)
        }

        fun bind(landingActionsState: BookingState.ActiveBooking) {
            val summaryCard = binding.content
            bindBookingDetails(summaryCard, landingActionsState.activeBooking, searchParkingTextFactory)
            bindBookingDetailsClickListeners(summaryCard, landingActionsState.activeBooking)
        }

        fun bind(landingActionsState: BookingState.ActiveFenbeRoBooking) {
            val summaryCard = binding.content
            bindBookingDetails(summaryCard, landingActionsState.activeBooking, searchParkingTextFactory)
            // Unlike the other overloads, this state gets no per-button listeners; only the card
            // root is wired, to a listener holding this adapter and the active booking.
            summaryCard.root.setOnClickListener(CheckoutClickListener(1, this@LandingActionsAdapter, landingActionsState.activeBooking))
        }
    }

    inner class ActiveStartStopViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
        BaseViewHolder<RowSessionActionBinding>(
            RowSessionActionBinding.inflate(layoutInflater, parent, false),
        ) {
        /**
         * Last tariff computed by this holder, fed back into calculateCurrentTariff on the next
         * tick; it starts null and bind does not reset it.
         */
        var currentTariff: Int? = null
        val periodFormatter: PeriodFormatter = startStopCheckoutTimerFormatter()

        init {
            binding.setTimeModel(searchParkingTextFactory)
            binding.actionButton.setOnClickListener {
                homeFragment?.onStartStopStopSession()
            }
            binding.secondaryActionCard.setClickListener {
                homeFragment?.onStartStopCancelled()
            }
            binding.primaryActionCard.setClickListener {
                homeFragment?.onStartStopCheckoutButton()
            }

            featureFlagManager.observeFlagValue(FeatureFlagKey(false, "should_hide_homepage_search_bar")) { hide ->
                binding.actionButton.isVisible = !hide
            }
        }

        fun bind(landingActionsState: BookingState.ActiveStartStopBooking) {
            // The state is stored on the binding first because bindStartStopSession reads it back
            // from binding.sessionState.
            binding.setSessionState(landingActionsState)
            // Immediate update with reschedule true; the repeating callback passes false on every
            // later tick.
            bindStartStopSession(binding, true)
            // Each bind asks timerCallback for another repeating task; nothing is scheduled when
            // it is null.
            timerCallback?.scheduleRepeating {
                bindStartStopSession(binding, false)
            }
        }

        fun bindStartStopSession(
            binding: RowSessionActionBinding,
            reschedule: Boolean,
        ) {
            // Does nothing when no session is bound. Elapsed time runs from the booking's local
            // start to now in the listing's timezone, as hours, minutes and seconds without
            // millis. For example, a start at 10:00 and now at 11:23:45 gives 1 h 23 min 45 s
            // before formatting. A missing start date clears the text.
            binding.sessionState?.activeStartStopSession?.let { session ->
                val elapsedTime =
                    session.booking.localStartDate?.let { startLocalTime ->
                        val zone = DateTimeZone.forID(session.booking.listing.getTimezone())
                        val now = DateTime().withZone(zone)
                        periodFormatter.print(Period(startLocalTime, now, PeriodType.time().withMillisRemoved()))
                    }

                binding.sessionCostText.text = elapsedTime
                // Gets the previous tariff and the reschedule flag; the result replaces
                // currentTariff, and the subtitle shows it converted by fromPenniesToPrice in the
                // listing currency, or is cleared when it is null.
                val tariff =
                    calculateCurrentTariff(
                        session,
                        currentDuration(session),
                        currentTariff,
                        reschedule,
                    )
                currentTariff = tariff

                binding.sessionSubtitle.text =
                    tariff?.fromPenniesToPrice(session.booking.listing.currency)?.formatted
            }
        }
    }

    /**
     * Points the PreviewAdapter created in onCreateViewHolder at a copy of the drive-ups list and
     * redraws it fully; if the list holds another adapter type, only binding.item is updated.
     */
    inner class DriveUpsViewHolder(binding: ItemNearbyDriveUpsBinding) : BaseViewHolder<ItemNearbyDriveUpsBinding>(binding) {
        fun bind(landingActionsState: BookingState.NearbyDriveUps) {
            binding.item = landingActionsState
            val previewAdapter = binding.list.adapter as? PreviewAdapter
            if (previewAdapter != null) {
                previewAdapter.items = ArrayList(landingActionsState.nearbyDriveUps)
                previewAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Row for BookingNewHomePage states; init shows a loading state on the summary card until bind
     * fills it.
     */
    inner class BookingSummaryViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
        BaseViewHolder<RowNewHomePageBookingBinding>(
            RowNewHomePageBookingBinding.inflate(
                layoutInflater,
                parent,
                false,
            ),
        ) {
        init {
            showLoadingState(binding.summaryCard)
        }

        fun bind(landingActionsState: BookingState.BookingNewHomePage) {
            // Listeners and visibility are set again on every bind, following
            // removeFindParkingForUs.
            binding.topRow.setClickListener { homeFragment?.onFindParkingForUs() }
            binding.topRow.root.isVisible = !removeFindParkingForUs
            binding.sideNav.root.isVisible = !removeFindParkingForUs
            binding.bottomRow.setClickListener { homeFragment?.onSearchDestination() }

            val summaryCard = binding.summaryCard
            bindBookingDetails(summaryCard, landingActionsState.booking, searchParkingTextFactory)
            bindBookingDetailsClickListeners(summaryCard, landingActionsState.booking)

            // An analytics event carrying the booking status is tracked on every bind, so
            // rebinding the same row, for example after submitList, sends it again.
            val bookingStatus = landingActionsState.booking.status.name
            val event = BloomreachClickEvents()
            event.eventType = "homepage_booking_shown"
            event.eventProperties = linkedMapOf<String, Any?>("booking_status" to bookingStatus)
            ampli.track(event)
        }
    }

    /**
     * Common base so the adapter can be typed on one holder class; each holder reaches its binding
     * through BindingViewHolder.
     */
    abstract class BaseViewHolder<T : ViewDataBinding>(binding: T) : BindingViewHolder<T>(binding)

    /**
     * View-type ids only need to be distinct, since getItemViewType produces them and
     * onCreateViewHolder matches them.
     */
    private companion object {
        private const val VIEW_TYPE_STANDARD_BOOKING = 1
        private const val VIEW_TYPE_DRIVE_UPS_NEARBY = 2
        private const val VIEW_TYPE_UPCOMING_BOOKING = 3
        private const val VIEW_TYPE_ACTIVE_BOOKING = 4
        private const val VIEW_TYPE_START_STOP_BOOKING = 5
        private const val VIEW_TYPE_EV_FLEET_BOOKING = 6
        private const val VIEW_TYPE_BOOKING_NEW_HOME_PAGE = 7
    }

    // The home screen's names for the adapter's members (HomeFragment sets and reads these).
    var callbackInvoker: HomeFragment?
        get() = homeFragment
        set(value) {
            // Alias: assigning callbackInvoker replaces homeFragment.
            homeFragment = value
        }

    /**
     * Returns the live items list under a read-only type, so it reflects later submitList calls.
     */
    val list: List<BookingState> get() = items

    var fm: MainHandler.TimerScheduler?
        get() = timerCallback
        set(value) {
            // Alias: assigning fm replaces timerCallback.
            timerCallback = value
        }

    /** Shows the rows of [actions], in order. */
    fun submitList(actions: List<BookingState>?) {
        // Clears first, so a null or empty argument leaves no rows; the elements are copied, so
        // later changes to the caller's list are not seen.
        items.clear()
        actions?.let { items.addAll(it) }
        // A full redraw, with no diffing or item animations.
        notifyDataSetChanged()
    }

    /** Shows the one row that the landing state selects (its landingActionsState). */
    fun setLandingState(state: LandingActionModel?) {
        // A null state empties the adapter; otherwise exactly one row is shown.
        submitList(state?.let { listOf(it.landingActionsState) })
    }
}
