/*
 * Combines three delegate view models (listing, duration and date range) behind the
 * listing-details, date-selection and duration-picker interfaces, forwarding each call to the
 * delegate that owns it. A MediatorLiveData joins the duration state and the start and end states
 * into one TimingSummary, rebuilt whenever any of the three changes. The delegates are bound in
 * init and unbound in onCleared, alongside the mediator's sources. A start time is also resolved
 * lazily from the listing and kept.
 */
package listing.picker

import androidx.lifecycle.MediatorLiveData
import app.booking.datepicker.DateRangeViewModel
import app.booking.datepicker.DateSelectionController
import app.checkout3.ListingDetailsHost
import app.checkout3.ListingViewModel
import app.listing.suspend.ListingRepository
import app.requests.Request
import app.time.ZoneNowProvider
import checkout.model2.CheckoutEnd
import checkout.timing.TimingSummary
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import org.joda.time.DateTime
import ui.viewmodel.BaseViewModel
import ui.viewmodel.bindDelegateViewModels
import ui.viewmodel.unbindDelegateViewModels

class ListingTimingViewModel(
    val listingRepository: ListingRepository,
    val listingField: ListingViewModel,
    val durationField: DurationPickerViewModel,
    private val datesField: DateRangeViewModel,
    private val dateTimeRetriever: ZoneNowProvider,
) :
    BaseViewModel(), ListingDetailsHost, DateSelectionController, DurationPicker {

    override fun getState() = durationField.state
    /**
     * These hold the delegate's own LiveData objects, taken at construction, so observers see the
     * delegate's updates directly.
     */
    override val startState = datesField.startState
    override val endState = datesField.endState
    override val listing = listingField.listing

    override fun publishDurationChange() {
        durationField.publishDurationChange()
    }

    override fun dismissDetails() {
        listingField.dismissDetails()
    }

    override fun showStartPicker(now: DateTime) {
        datesField.showStartPicker(now)
    }

    private fun resolveStartDateTime(listing: JpListing): DateTime {
        // Resolved once, then reused on later calls.
        if (startDateTime == null) {
            startDateTime = dateTimeRetriever.now2(listing)
        }

        return checkNotNull(startDateTime)
    }

    /**
     * Like any MediatorLiveData, it only listens to its sources while it has an active observer.
     */
    val mediator = MediatorLiveData<TimingSummary>()

    /** The generic events of this view model and its delegates */
    val events get() = delegateEvents

    init {
        // Each source rebuilds the whole summary from all three current values. For example, when
        // only the end changes, the new summary still carries the latest duration and start.
        // Values not yet set are passed as null.
        mediator.addSource(durationField.state) {
            mediator.value = TimingSummary(durationField.state.value, datesField.startState.value, datesField.endState.value)
        }
        mediator.addSource(datesField.startState) {
            mediator.value = TimingSummary(durationField.state.value, datesField.startState.value, datesField.endState.value)
        }
        mediator.addSource(datesField.endState) {
            mediator.value = TimingSummary(durationField.state.value, datesField.startState.value, datesField.endState.value)
        }
        // The delegates are bound only after the mediator's sources are registered.
        bindDelegateViewModels(listOf(listingField, durationField, datesField))
    }

    override fun onCleared() {
        super.onCleared()
        // Removes exactly the three sources added in init, so the mediator stops holding the
        // delegates' LiveData.
        mediator.removeSource(durationField.state)
        mediator.removeSource(datesField.startState)
        mediator.removeSource(datesField.endState)
        unbindDelegateViewModels(listOf(listingField, durationField, datesField))
    }

    override fun setEndDateTime(newEndDateTime: CheckoutEnd) {
        datesField.setEndDateTime(newEndDateTime)
    }

    override fun setStartDateTime(newStartDateTime: DateTime, safeDurationMinutes: Int) {
        datesField.setStartDateTime(newStartDateTime, safeDurationMinutes)
    }

    override fun showEndPicker(now: DateTime) {
        datesField.showEndPicker(now)
    }

    /**
     * Stays null until resolveStartDateTime first runs. Nothing in this class resets it, so the
     * first resolved time is kept for the view model's lifetime.
     */
    private var startDateTime: DateTime? = null

    /** Looks the listing up in the repository's cache; the callback gets the listing or the failure. */
    val listingLoader: ListingLoader get() = ListingLoader(listingRepository)

    /**
     * Adds no logic; the call goes straight to getCachedListing with the caller's callback.
     */
    class ListingLoader(private val repository: ListingRepository) {
        fun fetchListing(listingId: Int, callback: Function2<JpListing?, Exception?, Unit>) {
            repository.getCachedListing(listingId, callback)
        }
    }

    /**
     * Its only subtype carries no data.
     */
    sealed class TimingEvent : Request() {
        object EmptyTimingEvent : TimingEvent()
    }
}
