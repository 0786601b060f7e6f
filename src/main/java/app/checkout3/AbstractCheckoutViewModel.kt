/*
 * Builds the state for a prebook checkout screen: it seeds checkoutSummary with an empty
 * PreBookCheckoutModel, merges personal details and payment state into it, and turns each checkout
 * result into a price breakdown plus fast track and lounge choices. onCheckoutResult fills the
 * ancillary lists and picks the cheapest default, updateFastTrackState and updateLoungeState
 * publish those choices, and the view sends edits back through onFastTrackStateChanged and
 * onLoungeStateChanged, which write every selection into checkoutSummary. The shared
 * selectedAncillaries map is the single record of chosen extras. Most login and registration
 * members read through to the personal details delegate, and onCleared detaches what init
 * attached.
 */
package app.checkout3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.ancillary.Ancillary
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.analytics4.Ampli
import app.payment.intent.UserManager
import app.ui.dispatch.HolidayExtraViewModel
import app.checkout4.CheckoutSummaryController
import app.checkout4.PostCheckoutActionsController
import ui.viewmodel.unbindDelegateViewModels
import registration.RegistrationFormStateModel
import app.viewstate.Event as ViewEvent
import com.soldevex.diallingcodes.domain.DiallingCode
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel
import com.soldevex.feature.checkout.data.model.addPaymentSource
import com.soldevex.feature.checkout.data.model.addPersonalDetailsDataSource
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.networkutil.exceptions.ApiException
import kotlinx.coroutines.flow.combine
import org.joda.time.DateTime
import parking.search.model.Event
import checkout.model2.AvailablePayPeriod
import checkout.model2.CheckoutEnd
import checkout.model2.CheckoutSummary
import checkout.model2.CheckoutSummaryMeta
import checkout.model2.toGooglePayCartPrice
import checkout.state.BannerRegistry
import checkout.state.PersonalDetailsFieldState

/**
 * Subclasses supply banner updates and payment plan handling, while CheckoutViewModel holds the
 * shared checkoutSummary, typed here to PreBookCheckoutModel.
 */
abstract class AbstractCheckoutViewModel(
    analytics: AnalyticsTracker,
    ampli: Ampli,
    userManager: UserManager,
    checkoutSummaryController: CheckoutSummaryController,
    preCheckoutController: PreCheckoutController,
    postCheckoutActionsController: PostCheckoutActionsController,
    listingFieldViewModelImp: ListingViewModel,
    paymentFieldViewModelImp: PaymentMethodsViewModel,
    featureFlagManager: FeatureFlagSource,
    personalDetailsFieldViewModelImp: PersonalDetailsFieldViewModelImp,
    extraViewModelImpl: HolidayExtraViewModel,
    vehicleFieldViewModelImp: VehicleSelectViewModel
) : CheckoutViewModel<PreBookCheckoutModel>(
    userManager, checkoutSummaryController, preCheckoutController, postCheckoutActionsController,
    listingFieldViewModelImp, paymentFieldViewModelImp, featureFlagManager, vehicleFieldViewModelImp
), LoginFlowView {

    val extraViewModel = extraViewModelImpl

    /**
     * Backs nearly every LoginFlowView property and callback overridden below.
     */
    val personalDetailsFieldViewModel = personalDetailsFieldViewModelImp

    // ANCILLARIES
    data class FastTrackState(
            val adults: Int,
            val children: Int,
            val chosenAncillaryPos: Int,
            val allAncillaries: ArrayList<Ancillary>,
            val isVisible: Boolean,
            val type: String
    )

    /**
     * chosenAncillaryPos indexes loungeAncillaries, and onLoungeStateChanged reads it directly, so
     * a state sent back must carry a valid index even though updateLoungeState can publish -1.
     */
    data class LoungeState(
            val adults: Int,
            val children: Int,
            val chosenAncillaryPos: Int,
            val allAncillaries: ArrayList<Ancillary>,
            val childrenAllowed: Boolean,
            val maxHoursBeforeCheckin: Int,
            val chosenDate: DateTime,
            val minSelectableDate: DateTime,
            val isVisible: Boolean,
            val type: String
    )

    data class MonthlyPaymentPlanState(
            val payPeriods: List<AvailablePayPeriod>,
            val shouldShowPaymentPlans: Boolean,
            val selectedPlan: AvailablePayPeriod?
    )

    val fastTrackStateLiveData = MutableLiveData<FastTrackState>()
    val loungeStateLiveData = MutableLiveData<LoungeState>()

    var pendingPosition: Int? = null

    /**
     * init registers checkoutSummary as its source, so each summary change calls
     * updateModelCheckoutBanners.
     */
    val bannerMediator: MediatorLiveData<BannerRegistry> = MediatorLiveData()
    /**
     * Rebuilt by onCheckoutResult. Published states hold this same list instance, so clear and
     * addAll change lists the view already received.
     */
    private val fastTrackAncillaries: ArrayList<Ancillary> = arrayListOf()
    private val loungeAncillaries: ArrayList<Ancillary> = arrayListOf()

    /**
     * Null until onCheckoutResult picks the cheapest entry or the user chooses one.
     */
    private var selectedFastTrack: Ancillary? = null
    private var selectedLounge: Ancillary? = null
    /**
     * Keyed by Ancillary.type, so a new choice of the same type replaces the old one. Its values
     * become chosenBookingAncillaries, and a state counts as visible only once its type has a key
     * here.
     */
    private val selectedAncillaries: MutableMap<String, Ancillary> = mutableMapOf()

    /**
     * Gates the ancillary rebuild in onCheckoutResult and is copied to the summary controller on
     * each result.
     */
    var ancillariesEnabled: Boolean = false

    /**
     * Any non-null value here makes bestPriceGuarantee false.
     */
    val monthlyPaymentPlanLiveData = MutableLiveData<Event>()
    abstract fun setPaymentPlansVisible(visible: Boolean)
    abstract fun onPaymentPlansUpdated()

    protected val analytics = analytics
    val ampli = ampli

    /**
     * combine emits only after both LiveData flows have produced a value. checkoutSummary is read,
     * not combined, so a change to its end date alone does not recompute the result.
     */
    private val bestPriceGuaranteeFlow = combine(
        listingFieldViewModel.listing.asFlow(),
        monthlyPaymentPlanLiveData.asFlow()
    ) { listingModel, paymentPlan ->
        val featureIsEnabled = featureFlagManager.getFlag(FeatureFlagKey(false, "best_price_guarantee_enabled"))

        if (!featureIsEnabled) {
            return@combine false
        }
        if (listingModel == null) {
            return@combine false
        }
        if (!listingModel.acceptsPrebook) {
            return@combine false
        }
        // Example: a Monthly end, or any plan present, gives inMonth true and so false. A fixed
        // end with no plan gives true.
        val inMonth = checkoutSummary.value?.endDateTime is CheckoutEnd.Monthly ||
                paymentPlan != null

        return@combine !inMonth
    }


    /**
     * Collects the flow only while the LiveData has active observers.
     */
    val bestPriceGuarantee = bestPriceGuaranteeFlow.asLiveData()

    /**
     * The banner source is added before the model is seeded, so the seeded model also reaches
     * updateModelCheckoutBanners.
     */
    init {
        bannerMediator.addSource(checkoutSummary) { checkoutModel ->
            updateModelCheckoutBanners(checkoutModel) }

        loadingState.value = false

        // Every later write uses value?.copy, which would leave the value null without this seed.
        checkoutSummary.value = PreBookCheckoutModel()

        checkoutSummary.addPersonalDetailsDataSource(
            personalDetailsFieldViewModel.state,
            loadingState
        )

        checkoutSummary.addPaymentSource(paymentFieldViewModel.paymentState, loadingState)
    }

    abstract fun updateModelCheckoutBanners(checkoutModel: PreBookCheckoutModel?)
    /**
     * forcePosition is -1 when selectedFastTrack is null or no list entry equals it. With nothing
     * selected, the defaults are 1 adult, 0 children and an empty type.
     */
    fun updateFastTrackState() {
        val availableAncillaries = fastTrackAncillaries
        val forcePosition = availableAncillaries.indexOf(selectedFastTrack)
        val chosenAncillary = selectedFastTrack
        fastTrackStateLiveData.value = FastTrackState(
            adults = selectedFastTrack?.adults ?: 1,
            children = selectedFastTrack?.children ?: 0,
            chosenAncillaryPos = forcePosition,
            allAncillaries = availableAncillaries,
            isVisible = selectedAncillaries.containsKey(selectedFastTrack?.type ?: ""),
            type = chosenAncillary?.type ?: ""
        )
    }

    /**
     * Defaults with no lounge: children allowed, 0 hours, the current time as the date, and the
     * checkout start (or now) as the earliest date.
     */
    fun updateLoungeState() {
        val availableAncillaries = loungeAncillaries
        val forcePosition = availableAncillaries.indexOf(selectedLounge)
        val chosenAncillary = selectedLounge
        loungeStateLiveData.value = LoungeState(
            adults = selectedLounge?.adults ?: 1,
            children = selectedLounge?.children ?: 0,
            chosenAncillaryPos = forcePosition,
            allAncillaries = availableAncillaries,
            childrenAllowed = selectedLounge?.childrenAllowed ?: true,
            maxHoursBeforeCheckin = selectedLounge?.maxCheckInHours ?: 0,
            chosenDate = selectedLounge?.arrivalTime ?: DateTime(),
            minSelectableDate = checkoutSummary.value?.startDateTime ?: DateTime(),
            isVisible = selectedAncillaries.containsKey(chosenAncillary?.type ?: ""),
            type = chosenAncillary?.type ?: "")
    }

    /**
     * Rejects any party above six. For example, 4 adults plus 3 children republishes the current
     * state so the view snaps back.
     */
    fun onLoungeStateChanged(newState: LoungeState) {
        val adults = newState.adults
        if (adults + newState.children > 6) {
            updateLoungeState()
            return
        }

        val ancillary = loungeAncillaries[newState.chosenAncillaryPos]
        var children = newState.children
        // Zero or negative adults become 1, for example 0 gives 1.
        val new = adults.coerceAtLeast(1)

        // The selection is replaced only when the lounge code changes, so edits to the same lounge
        // keep its earlier fields. Children survive a switch only if the new lounge admits them.
        if (ancillary.code != selectedLounge?.code) {
            selectedLounge = ancillary
            // A newly chosen lounge that doesn't admit children drops them
            if (!ancillary.childrenAllowed) {
                children = 0
            }
        }

        selectedLounge = selectedLounge?.copyWith(
            adults = new,
            children = children,
            arrivalTime = newState.chosenDate
        )

        selectedLounge?.let {
            selectedAncillaries[it.type] = it
        }

        // Republishes after the coercion so the view shows the corrected adult count instead of
        // the 0 it sent.
        if (adults <= 0) {
            updateLoungeState()
        }

        // Pushes every selected type, not just the lounge, so the fast track choice is kept too.
        checkoutSummary.value = checkoutSummary.value?.copy(chosenBookingAncillaries = selectedAncillaries.values.toList())

        setProcessing(true)
    }

    /**
     * Unlike the lounge path, the selection is always rebuilt from the list entry, children are
     * never cleared, and the arrival time is the checkout start, not a chosen date.
     */
    fun onFastTrackStateChanged(newState: FastTrackState) {
        val adults = newState.adults
        val children : Int
        if (adults + newState.children > 6) {
            updateFastTrackState()
            return
        } else {
            children = newState.children
        }

        val ancillary = fastTrackAncillaries[newState.chosenAncillaryPos]
        var new = adults
        if (adults <= 0) {
            new = 1
        }

        selectedFastTrack = ancillary

        selectedFastTrack = selectedFastTrack?.copyWith(
            adults = new,
            children = children,
            arrivalTime = checkoutSummary.value?.startDateTime
        )

        selectedFastTrack?.let {
            selectedAncillaries[it.type] = it
        }

        if (adults <= 0) {
            updateFastTrackState()
        }

        checkoutSummary.value = checkoutSummary.value?.copy(chosenBookingAncillaries = selectedAncillaries.values.toList())

        setProcessing(true)
    }

    /**
     * Only an ApiException yields summaryError, and other throwables leave it null. A null summary
     * clears summaryData. Extras are refreshed from additionalCheckoutFields, null treated as
     * empty, before the price breakdown is built.
     */
    fun onCheckoutResult(summary: CheckoutSummary?, meta: CheckoutSummaryMeta?, err: Throwable?, useSeasonalRate: Boolean) {
        checkoutSummaryController.ancillariesEnabled = ancillariesEnabled
        val apiError = (err as? ApiException)?.apiError
        checkoutSummary.value = checkoutSummary.value?.copy(
            summaryData = summary?.let {
                summary.also { extraViewModel.updateExtras(it.additionalCheckoutFields ?: emptyList()) }
                        .let { checkoutSummaryController.buildPriceBreakdown(it, useSeasonalRate) } },
            summaryError = apiError
        )

        // Needs both the feature flag and ancillariesEnabled. An existing selection is kept.
        // Otherwise the cheapest is chosen, for example prices of 450 and 300 pennies pick 300.
        if (featureFlagManager.getFlag(FeatureFlagKey(false, "show_fasttrack_checkout")) && ancillariesEnabled) {
            fastTrackAncillaries.clear()
            val available = summary?.availableAncillaries?.fastTracks ?: emptyList()
            fastTrackAncillaries.addAll(available.map { it.toAncillary(summary?.startDate) })
            if (fastTrackAncillaries.isNotEmpty() && selectedFastTrack == null) {
                selectedFastTrack = fastTrackAncillaries.minBy { it.price.pennies }
            }
            if (fastTrackAncillaries.isNotEmpty()) {
                updateFastTrackState()
            }
        }

        if (featureFlagManager.getFlag(FeatureFlagKey(false, "show_lounges_checkout")) && ancillariesEnabled) {
            loungeAncillaries.clear()
            val available = summary?.availableAncillaries?.airportLounges ?: emptyList()
            loungeAncillaries.addAll(available.map { it.toAncillary(summary?.startDate) })
            if (loungeAncillaries.isNotEmpty() && selectedLounge == null) {
                selectedLounge = loungeAncillaries.minBy { it.price.pennies }
            }
            if (loungeAncillaries.isNotEmpty()) {
                updateLoungeState()
            }
        }

        applyConcessions(summary)

        // processingPrices is set before sending, so later results that also request the SMS modal
        // send nothing more until it is reset.
        if (meta?.showSmsPreferencesModal == true) {
            if (err == null && !processingPrices) {
                processingPrices = true
                send(CheckoutViewModel.Dismissal.DismissalNone)
            }
        }
    }

    /**
     * This and the other overridden form properties read through to the delegate on each access,
     * so this class keeps no copies.
     */
    override val email: MutableLiveData<String?> get() {
        return personalDetailsFieldViewModel.registrationFormViewModel.email
    }
    override val formErrors: MutableLiveData<RegistrationFormStateModel> get() {
        return personalDetailsFieldViewModel.registrationFormViewModel.formErrors
    }

    override val firstName: MutableLiveData<String?> get() {
        return personalDetailsFieldViewModel.registrationFormViewModel.firstName
    }

    override val lastName: MutableLiveData<String?> get() {
        return personalDetailsFieldViewModel.registrationFormViewModel.lastName
    }

    override fun showError() {
        personalDetailsFieldViewModel.showError()
    }

    /**
     * The equality check avoids setting an identical vehicle, since every LiveData set notifies
     * observers of checkoutSummary.
     */
    override fun onVehicleAdded(vehicle: Vehicle) {
        if (vehicle != checkoutSummary.value?.vehicle) {
            checkoutSummary.value = checkoutSummary.value?.copy(vehicle = vehicle)
        }
    }
    override fun onResult(result: Any) {
        personalDetailsFieldViewModel.onResult(result)
    }

    override val diallingCodeIndex: MutableLiveData<Int> get() {
        return personalDetailsFieldViewModel.registrationFormViewModel.diallingCodeIndex
    }

    override fun onRetry() {
        personalDetailsFieldViewModel.onRetry()
    }

    override fun onDismiss() {
        personalDetailsFieldViewModel.onDismiss()
    }

    /**
     * Returns without an event when there is no summary data, no price convertible to a Google Pay
     * cart price, or no listing. A null excluded list becomes empty.
     */
    override fun onPaymentRequired() {
        val model = checkoutSummary.value?.summaryData ?: return
        val googlePayLoad = model.price?.toGooglePayCartPrice() ?: return
        val listing = listingFieldViewModel.listing.value ?: return
        val excludedPaymentTypes = listing.excludedPaymentMethods ?: emptyList()

        delegateEvents.value = ViewEvent(CheckoutViewModel.ViewEffect.RequestGooglePay(googlePayLoad, excludedPaymentTypes))
    }

    override val uiState: MutableLiveData<PersonalDetailsFieldState> get() {
        return personalDetailsFieldViewModel.state
    }

    override val selectedDiallingCode: MutableLiveData<DiallingCode> get() {
        return personalDetailsFieldViewModel.registrationFormViewModel.selectedDiallingCode
    }

    override val diallingCodes: LiveData<List<DiallingCode>> get() {
        return personalDetailsFieldViewModel.registrationFormViewModel.diallingCodes
    }

    override val postcode: MutableLiveData<String?> get() {
        return personalDetailsFieldViewModel.registrationFormViewModel.postcode
    }

    override fun onCleared() {
        super.onCleared()


        // Clearing the reference after cancel stops the controller holding a finished request.
        checkoutSummaryController.pendingRequest?.cancel()
        checkoutSummaryController.pendingRequest = null


// Removes the sources that init attached through the extension functions.
checkoutSummary.removeSource(personalDetailsFieldViewModel.state)
checkoutSummary.removeSource(paymentFieldViewModel.paymentState)

        unbindDelegateViewModels(
            listOf(
                listingFieldViewModel,
                personalDetailsFieldViewModel,
                paymentFieldViewModel
            )
        )

        // Called explicitly after unbinding so the delegate releases its own resources.
        personalDetailsFieldViewModel.onCleared()
    }

    override val phoneNumber: MutableLiveData<String?> get() {
        return personalDetailsFieldViewModel.registrationFormViewModel.phoneNumber
    }

    override val submitEnabled: MutableLiveData<Boolean> get() {
        return personalDetailsFieldViewModel.registrationFormViewModel.submitEnabled
    }
    /**
     * Uses the delegate's tracker, not the analytics field of this class.
     */
    override val eventTracker: AnalyticsTracker get() {
        return personalDetailsFieldViewModel.analytics
    }

    override fun hideProgress() {
        personalDetailsFieldViewModel.hideProgress()
    }
}
