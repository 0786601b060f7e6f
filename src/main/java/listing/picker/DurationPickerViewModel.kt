/*
 * Holds the duration field's state and opens the duration picker. The state starts with a fixed
 * default list of durations, and PickerItemsUpdater can later replace it with tariff-based items.
 * publishDurationChange reads the current state and sends a ChangeDuration event through
 * delegateEvents. Clearing the view model cancels any pendingRequest.
 */
package listing.picker

import androidx.lifecycle.MutableLiveData
import app.listing.suspend.ListingRepository
import app.picker.model.MoreThanMaxItem
import app.picker.model.PickerItem
import app.picker.model.TimePeriodItem
import app.places3.Request
import checkout.state.DurationFieldState
import data.model.response.ApiMetaResponse
import data.model.response.TariffMeta
import org.joda.time.Period
import payment.Tariff
import app.viewstate.Event
import ui.viewmodel.BaseViewModel

class DurationPickerViewModel(
    private val listingRepository: ListingRepository
) : BaseViewModel(), DurationPicker {

    /**
     * Cancelled and reset to null in onCleared.
     */
    internal var pendingRequest: Request<ApiMetaResponse<List<Tariff>, TariffMeta>>? = null
    internal val state = MutableLiveData<DurationFieldState>().apply {
        value = DurationFieldState(isLoading = false, pickerItems = buildPickerItems())
    }

    override fun getState(): MutableLiveData<DurationFieldState> = state

    override fun publishDurationChange() {
        // The picker does not open while items are loading. A missing state counts as not loading.
        val isLoading = state.value?.isLoading ?: false

        if (isLoading) {
            return
        }

        val pickerItems = state.value?.pickerItems ?: buildPickerItems()
        var initialSelection = state.value?.selectedPickerItem
        // The open-ended "more than max" entry is not used as a starting selection, so the first
        // item is selected in its place.
        if (initialSelection is MoreThanMaxItem) {
            initialSelection = pickerItems.firstOrNull()
        }

        val anchorDate = state.value?.anchorDate
        val config = app.picker.model.DurationPicker.Config(pickerItems, initialSelection, anchorDate)

        delegateEvents.value = Event(DurationPicker.Event.ChangeDuration(config))
    }

    companion object {

        /**
         * The list has 35 entries. Eight 15-minute steps cover 15 min to 2 h. The map finishes
         * before addAll runs, so each batch builds on a fixed last value: 2 h plus 30 min times
         * 1..8 gives 2.5 h to 6 h, and 6 h plus 1 h times 1..18 gives 7 h to 24 h. A
         * MoreThanMaxItem(24 h) is added at the end.
         */
        internal fun buildPickerItems(): List<PickerItem> {
            val rtn = ArrayList<Period>()
            rtn.addAll((1 until 9).map { Period.millis(it * 900000) })
            rtn.addAll((1 until 9).map { rtn[rtn.size - 1].plusMillis(it * 1800000) })
            rtn.addAll((1 until 19).map { rtn[rtn.size - 1].plusMillis(it * 3600000) })
            return rtn.mapTo(ArrayList<PickerItem>(), ::TimePeriodItem).apply {
                add(MoreThanMaxItem(rtn.last()))
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        pendingRequest?.cancel()
        pendingRequest = null
    }

}
