package app.checkout.navigation

import app.requests.RequestStateHolder
import analytics.checkout.trackAddToCart
import app.errors.forwardErrors
import app.ui4.BaseViewModel
import app.ui4.observeWithAdapter
import app.ui4.forwardTo
import app.viewstate.ResultHolder
import app.viewstate.postFromSource
import app.viewstate.setFromSource
import app.viewstate.hide
import app.viewstate.setError
import app.driveup.DriveUpSearchResult
import app.listing.data.countryCodeOrDefault
import app.listing.data.isStartStopListing
import bookings.session.ActiveStartStopSession
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import parking.search.model.ParkingSearchResult
import driveup.DriveUpManager
import app.checkout5.PoaCheckoutFormModel
import org.joda.time.DateTime

/**
 * Orchestrates the checkout flows (POA, POE, start-stop).
 */
class CheckoutCoordinator(
    val driveUpManager: DriveUpManager,
    val poaNavigator: PoaCheckoutNavigator,
    val poeNavigator: PoeCheckoutNavigator,
    val startStopNavigator: StartStopCheckoutNavigator,
) : BaseViewModel(), CheckoutEntryPoint {

    /**
     * Opens the start-stop checkout for [jpListing].
     */
    override fun openListing(
        jpListing: JpListing,
        parkingSearchResult: ParkingSearchResult?,
        searchId: String?
    ) {
        // Every listing opened through this entry point goes to start-stop checkout; POA and POE
        // are reached only through openPoaCheckout and openPoeCheckout.
        startStopNavigator.openListing(jpListing, parkingSearchResult, searchId)
    }

    /**
     * Connects [viewModel] to this coordinator, then binds each sub-navigator to this coordinator.
     */
    fun bindViewModel(viewModel: BaseViewModel) {
        // The view model is wired to this coordinator before the sub-navigators are bound, so each
        // sub-navigator reports to a coordinator that is already connected.
        forwardErrors(viewModel, this)
        viewModel.result.observeWithAdapter(loadingState)
        viewModel setFromSource this

        poaNavigator.attachDelegate(this)
        poeNavigator.attachDelegate(this)
        startStopNavigator.attachDelegate(this)
    }

    // -------------------------------------------------------------------------
    // Convenience / advanced entry points
    // -------------------------------------------------------------------------

    /**
     * Loads the listing for [driveUpSearchResult].
     */
    fun searchDriveUp(driveUpSearchResult: DriveUpSearchResult) {
        // Loading state is raised before the asynchronous lookup, and doOnRequestResult receives
        // the outcome; the numeric result id is sent as a string.
        showLoading()
        driveUpManager.loadListing(driveUpSearchResult.resultId.toString(), this::doOnRequestResult)
    }

    /**
     * The outcome of [searchDriveUp]: the loading state is cleared, then a loaded listing opens its
     * checkout as a drive-up listing's book button routes it (start-stop first, then pay on exit,
     * else pay on arrival: the search screen's navigators 3, 2 and 1), and a failure is shown as
     * this coordinator's error.
     */
    fun doOnRequestResult(jpListing: JpListing?, error: Throwable?) {
        hide()
        if (jpListing != null) {
            when {
                jpListing.isStartStopListing -> openListing(jpListing, null, null)
                jpListing.payOnExit -> openPoeCheckout(jpListing, null)
                else -> openPoaCheckout(jpListing, null, null)
            }
        } else if (error != null) {
            setError(error, null)
        }
    }

    /**
     * Opens the POA checkout for [jpListing], skipping the [openListing] routing.
     */
    fun openPoaCheckout(
        jpListing: JpListing,
        arrivalDate: DateTime?,
        departureDate: DateTime?,
        searchId: String? = null
    ) {
        // No search result is passed, so the Add-to-Cart event is tracked with a null request
        // source.
        poaNavigator.openPoaCheckout(
            PoaCheckoutFormModel(
                listingId = jpListing.id,
                listingDisplayId = jpListing.displayIdSafe,
                listingAddress = jpListing.title,
                listingCountryCode = countryCodeOrDefault(jpListing),
                startDateTime = arrivalDate,
                endDateTime = departureDate,
                searchId = searchId
            ),
            jpListing,
            parkingSearchResult = null
        )
    }

    /**
     * Opens the POE checkout for [jpListing], skipping the [openListing] routing.
     */
    fun openPoeCheckout(
        jpListing: JpListing,
        parkingSearchResult: ParkingSearchResult?,
        searchId: String? = null
    ) {
        // Arguments are positional, so their order must follow the PoeCheckoutFormModel
        // constructor.
        val formModel = PoeCheckoutFormModel(
            jpListing.id,
            jpListing.displayIdSafe,
            null,
            searchId,
            countryCodeOrDefault(jpListing)
        )
        // PoeCheckoutNavigator has no open method of its own, so tracking happens here with its
        // tracker, before the command is dispatched.
        poeNavigator.analytics.trackAddToCart(
            jpListing = jpListing,
            searchResultType = parkingSearchResult?.type,
            itemListId = searchId
        )
        RequestStateHolder.RequestSender.send(poeNavigator, PoeNavCommand.ShowPoeCheckout(formModel))
    }

    /**
     * Opens the start-stop checkout for an already active session, using the session's listing.
     */
    fun resumeStartStopCheckout(activeStartStopSession: ActiveStartStopSession) {
        // A non-null session makes the form carry the booking id, tariffs and booking, while
        // search id and request source stay null.
        startStopNavigator.openStartStopCheckout(
            listing = activeStartStopSession.booking.listing,
            parkingSearchResult = null,
            session = activeStartStopSession,
            searchId = null
        )
    }

    /**
     * Links [viewModel]'s request state and result to this coordinator, and this coordinator's
     * request state and result to each sub-navigator.
     */
    fun observe(viewModel: BaseViewModel) {
        // The view model's request state and result feed this coordinator first, then the
        // coordinator fans the same streams out to each sub-navigator.
        viewModel.requestState forwardTo authEvents
        viewModel.result forwardTo loadingState

        viewModel postFromSource this

        observeSubNavigators()
    }

    private fun observeSubNavigators() {
        // All three sub-navigators are wired identically, so each sees the same request state and
        // result.
        requestState forwardTo poaNavigator.authEvents
        result forwardTo poaNavigator.loadingState
        this postFromSource poaNavigator

        requestState forwardTo poeNavigator.authEvents
        result forwardTo poeNavigator.loadingState
        this postFromSource poeNavigator

        requestState forwardTo startStopNavigator.authEvents
        result forwardTo startStopNavigator.loadingState
        this postFromSource startStopNavigator
    }

    /** [observe] for a view model of the other base (ui.viewmodel.BaseViewModel), wired the same way. */
    fun observe(viewModel: ui.viewmodel.BaseViewModel) {
        viewModel.getRequestState() forwardTo authEvents
        viewModel.result forwardTo loadingState

        viewModel postFromSource this

        observeSubNavigators()
    }

    /** The POA checkout opener (the landing screen's park-again of a drive-up listing). */
    val checkoutLauncher: PoaCheckoutNavigator get() = poaNavigator

    /**
     * [bindViewModel] for a view model of the other base (ui.viewmodel.BaseViewModel: the account,
     * landing and home view models): linked the same way, then the sub-navigators are bound.
     */
    fun bindViewModel(viewModel: ui.viewmodel.BaseViewModel) {
        viewModel.getRequestState().observeWithAdapter(getRequestState())
        viewModel.result.observeWithAdapter(loadingState)
        viewModel setFromSource this

        poaNavigator.attachDelegate(this)
        poeNavigator.attachDelegate(this)
        startStopNavigator.attachDelegate(this)
    }

    /** [bindViewModel] under the name the listing details view model uses. */
    fun bind(viewModel: ui.viewmodel.BaseViewModel) = bindViewModel(viewModel)

    /** Opens [jpListing] with no search result or search id. */
    fun openListing(jpListing: JpListing) = openListing(jpListing, null, null)

    /**
     * Connects a screen's view model (the landing screen's) to this coordinator: its results feed
     * this coordinator's loading state and this coordinator's screen state is shown through it.
     */
    fun <T> attach(viewModel: T) where T : app.viewstate.ScreenState, T : ResultHolder {
        viewModel.result forwardTo loadingState
        viewModel setFromSource this
    }

    /** Undoes [attach]: the view model's results no longer feed this coordinator's loading state. */
    fun detach(viewModel: ResultHolder) {
        loadingState.removeSource(viewModel.result)
    }

    /** Opens the checkout of a drive-up search result (its listing is loaded first). */
    fun openDriveUpCheckout(driveUpSearchResult: DriveUpSearchResult) = searchDriveUp(driveUpSearchResult)

    /** Loads a drive-up place's listing by the place id (the drive-up result id). */
    val placeDetailsProvider: DriveUpPlaceDetailsProvider get() = DriveUpPlaceDetailsProvider(driveUpManager)

    /**
     * The outcome of a drive-up place's listing load: the loading state is cleared, then the
     * listing opens its POA checkout for the searched times, or the failure is shown.
     */
    fun onDriveUpPlaceFetched(
        result: com.soldevex.data.model.Result<JpListing>,
        searchId: String?,
        startTime: DateTime?,
        endTime: DateTime?,
    ) {
        hide()
        when (result) {
            is com.soldevex.data.model.Result.Success -> openPoaCheckout(result.value, startTime, endTime, searchId)
            is com.soldevex.data.model.Result.Error -> result.error?.let { setError(it, null) }
            // A finished load never reports loading.
            else -> Unit
        }
    }
}

/** Loads a drive-up place's listing (the place id is the drive-up result id). */
class DriveUpPlaceDetailsProvider(private val driveUpManager: DriveUpManager) {
    fun getPlaceDetails(placeId: String, callback: (com.soldevex.data.model.Result<JpListing>) -> Unit) {
        driveUpManager.loadListing(placeId) { listing, error ->
            callback(
                if (listing != null) {
                    com.soldevex.data.model.Result.Success(listing)
                } else {
                    com.soldevex.data.model.Result.Error(error)
                }
            )
        }
    }
}
