package com.soldevex.feature.checkout.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout3.PaymentMethodsViewModel
import app.checkout3.VehicleSelectViewModel
import app.checkout4.CheckoutController
import app.checkout4.CheckoutSummaryController
import app.checkout5.PreBookCheckoutFormModel
import app.listing.suspend.ListingRepository
import checkout.model2.CheckoutEnd
import checkout.model2.CheckoutSummary
import checkout.model2.CheckoutSummaryMeta
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel
import com.soldevex.feature.checkout.data.model.submissionModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import request.CheckoutRequest

/**
 * Pre-book checkout of the car screen. The payment field (selectionModel) and the vehicle field
 * (statusModel) feed the checkout state; submitting fetches a fresh quote for that state and books
 * it through the checkout controller.
 */
class CheckoutViewModel(
    private val listingRepository: ListingRepository,
    private val checkoutSummaryController: CheckoutSummaryController,
    private val checkoutController: CheckoutController,
    val selectionModel: PaymentMethodsViewModel,
    val statusModel: VehicleSelectViewModel,
) : ViewModel() {

    /** Active only while observed: the field sources copy their selection into the state. */
    val checkoutState = MediatorLiveData<PreBookCheckoutModel?>().apply {
        addSource(selectionModel.paymentState) { field -> value = value?.copy(paymentMethod = field?.selectedPaymentMethod) }
        addSource(statusModel.state2) { field -> value = value?.copy(vehicle = field?.selectedVehicle) }
    }

    val error = MutableLiveData<Throwable>()

    val bookingCreated = MutableLiveData<Booking>()

    var isLoading = false

    var listing: JpListing? = null

    fun showLoading(show: Boolean) {
        isLoading = show
    }

    /** Starts the state from the form and loads the listing that the booking needs. */
    fun setPreBookCheckoutFormModel(formModel: PreBookCheckoutFormModel) {
        checkoutState.value = PreBookCheckoutModel(
            listingId = formModel.listingId,
            listingDisplayId = formModel.listingDisplayId ?: "",
            startDateTime = formModel.startDateTime,
            endDateTime = formModel.endDateTime ?: CheckoutEnd.EndDateTime(),
            evMode = formModel.evMode,
            isAndroidAuto = true,
            monthlyPayPeriod = formModel.monthlyPayPeriod,
            searchId = formModel.searchId
        )
        listingRepository.getCachedListing(formModel.listingId) { listing, e ->
            this.listing = listing
            e?.let { error.postValue(it) }
        }
    }

    /** A null id with a single vehicle selects that vehicle once the list is fetched. */
    fun selectVehicle(vehicleId: Int?) {
        statusModel.selectVehicle(vehicle = null, defaultVehicleId = vehicleId, selectSingle = true, forceSelect = false)
    }

    fun onSubmitCheckoutPressed() {
        val state = checkoutState.value ?: return
        checkoutSummaryController.fetchSummary(state) { summary: CheckoutSummary?, _: CheckoutSummaryMeta?, summaryError: Throwable? ->
            val quoted = state.copy(summaryData = summary)
            val submission = quoted.submissionModel(CheckoutType.PARK_ONLY, listing, false, emptyList())
            if (summaryError != null || submission == null) {
                error.postValue(summaryError ?: IllegalStateException())
                return@fetchSummary
            }
            checkoutState.postValue(quoted)
            val request = CheckoutRequest.create(
                summary!!.quoteId!!,
                false,
                submission.paymentMethod,
                null,
                provider = submission.listing.paymentProvider?.name
            )
            checkoutController.makeBooking(
                submission,
                request,
                viewModelScope,
                summary,
                // The car screen cannot show a card challenge, so one ends the attempt as an error.
                challengeCallback = { _, _, _, _, _, _, _, _ -> error.postValue(IllegalStateException()) }
            ) { booking, _, bookingError ->
                if (booking != null) bookingCreated.postValue(booking)
                else error.postValue(bookingError ?: IllegalStateException())
            }
        }
    }
}
