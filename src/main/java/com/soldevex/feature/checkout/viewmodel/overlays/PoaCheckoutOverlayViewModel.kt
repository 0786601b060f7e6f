/*
 * Keeps a checkout selection in step with a duration picker and a date-time picker for one
 * listing, and exposes the listing and both pickers' members through delegation. In init, each
 * picker stream is added as a source of the selection mediator. Each handler only edits a
 * selection that already holds a value, copying it with a new start, end or prebook flag. Each
 * handler runs only for the acceptsPrebook value it checks, and onCleared removes the same three
 * sources and releases the lifecycle owners synchronized in init.
 */
package com.soldevex.feature.checkout.viewmodel.overlays

import androidx.lifecycle.MediatorLiveData

import base.BaseViewModel

import checkout.CheckoutSelection

import datetime.DateTimeRetriever

import datetimepicker.DateTimePickerDelegate
import datetimepicker.DateTimePickerViewModel

import domain.CheckoutEnd

import durationpicker.DurationPickerDelegate
import durationpicker.DurationPickerViewModel

import event.ViewModelEvent

import listing.Listing

import listingdelegate.ListingDelegate
import app.checkout3.ListingViewModel

import org.joda.time.DateTime

import picker.CustomPickerItem
import picker.OfferPickerItem
import picker.PeriodPickerItem

import app.listing.suspend.ListingRepository

class PoaCheckoutOverlayViewModel(
    private val listingRepository: ListingRepository,
    private val listingViewModel: ListingViewModel,
    private val startPicker: DurationPickerViewModel,
    private val endPicker: DateTimePickerViewModel,
    private val dateTimeRetriever: DateTimeRetriever,
) : BaseViewModel(),
    ListingDelegate by listingViewModel,
    DurationPickerDelegate by startPicker,
    DateTimePickerDelegate by endPicker {

    /**
     * Written only through copy in the handlers below, so while it holds null every picker update
     * leaves it null.
     */
    val selection = MediatorLiveData<CheckoutSelection>()
    /**
     * Cache for resolveStartDateTime; stays null until the first call.
     */
    private var startDateTime: DateTime? = null

    sealed class CheckoutEvent : ViewModelEvent() {
        object Close : CheckoutEvent()
    }

    init {
        selection.addSource(startPicker.pickerSelection) { result ->
            val alwaysAccepted = listingViewModel.listing.value?.acceptsPrebook == false
            if (alwaysAccepted) {
                // Only a CustomPickerItem sets the prebook flag, and that same case emits the
                // Close event below.
                val acceptsPreBook = result.selectedPickerItem is CustomPickerItem
                // The end comes from the current start: a PeriodPickerItem adds its offset (10:00
                // plus two hours gives 12:00, no offset gives 10:00), an OfferPickerItem takes the
                // offer's session end or else the start plus its minutes (10:00 with 90 gives
                // 11:30), and any other item or a missing start sets the end to null.
                selection.value =
                    selection.value?.copy(
                        // The end is derived from the start and the picked duration or offer
                        endDateTime = selection.value?.startDateTime?.let { start ->
                            when (val item = result.selectedPickerItem) {
                                is PeriodPickerItem -> item.offset?.let { offset -> start.plus(offset) } ?: start

                                is OfferPickerItem -> item.offer.sessionEnd
                                    ?: item.offer.minutes
                                        ?.let { start.plusMinutes(it.toDouble().toInt()) }

                                else -> null
                            }
                        },
                        acceptsPrebook = acceptsPreBook,
                    )

                // Emitted only after the selection has been written, so the new value is already
                // in place.
                if (acceptsPreBook) {
                    emitEventValue(CheckoutEvent.Close)
                }
            }
        }

        selection.addSource(endPicker.startDateTimeSelection) { result ->
            val alwaysAccepted = listingViewModel.listing.value?.acceptsPrebook == true
            if (alwaysAccepted) {
                // Replaces only the start, leaving the end as it was.
                selection.value =
                    selection.value?.copy(
                        startDateTime = result.selectedDateTime,
                    )
            }
        }

        selection.addSource(endPicker.endSelection) { result ->
            val alwaysAccepted = listingViewModel.listing.value?.acceptsPrebook == true
            if (alwaysAccepted) {
                // The picked end is read as a CheckoutEnd.EndDateTime, and its date-time replaces
                // the end while the start stays as it was.
                selection.value =
                    selection.value?.let { current ->
                        val item = result.selectedEnd as CheckoutEnd.EndDateTime

                        current.copy(
                            endDateTime = item.dateTime,
                        )
                    }
            }
        }

        // Ties the delegated view models to this one's lifecycle; onCleared releases the same
        // three.
        synchronizeLifecycleOwners(listOf(listingViewModel, startPicker, endPicker))
    }

    /**
     * Asks the retriever only on the first call; later calls return the cached value, even when
     * they pass a different listing.
     */
    fun resolveStartDateTime(listing: Listing): DateTime {
        if (startDateTime == null) {
            startDateTime = dateTimeRetriever.retrieve(listing = listing)
        }

        return startDateTime!!
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the sources added in init so the mediator stops observing the pickers.
        selection.removeSource(startPicker.pickerSelection)
        selection.removeSource(endPicker.startDateTimeSelection)
        selection.removeSource(endPicker.endSelection)
        releaseLifecycleOwners(listOf(listingViewModel, startPicker, endPicker))
    }
}
