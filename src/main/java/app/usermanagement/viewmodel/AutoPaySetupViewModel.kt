package app.usermanagement.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.requests.Request
import app.viewstate.Event
import com.soldevex.data.model.Result
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.coroutines.launch
import payment.PaymentMethod2
import paymentrepo.PaymentMethodRepository
import paymentrepo.VehicleRepository
import ui.viewmodel.BaseViewModel
import app.viewstate.hide
import app.viewstate.showProgress

class AutoPaySetupViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val vehiclesRepository: VehicleRepository,
    private val paymentMethodRepository: PaymentMethodRepository
) : BaseViewModel() {

    private val supportedPaymentTypes = setOf(
        PaymentType.GOOGLE_PAY,
        PaymentType.PAYPAL,
        PaymentType.CORPORATE,
        PaymentType.MULTI_USE
    )
    val paymentMethods = MutableLiveData<List<PaymentMethod2>>()
    val vehicles = MutableLiveData<List<Vehicle>>()

    val selectedPaymentMethod = MutableLiveData<PaymentMethod2>()

    /**
     * Both loads start at construction. A vehicle fetch failure is only logged, so vehicles stays
     * unset and the user sees no error.
     */
    init {
        loadPaymentMethods()
        val onVehiclesLoaded: (List<Vehicle>) -> Unit = { vehicles.value = it }
        vehiclesRepository.fetchVehicles { result ->
            when (result) {
                is Result.Error -> {
                    result.error?.printStackTrace()
                }
                is Result.Loading -> Unit
                is Result.Success -> {
                    onVehiclesLoaded(result.value)
                }
            }
        }
    }

    private fun loadPaymentMethods() {
        // Unlike vehicles, a payment method failure is shown to the user.
        paymentMethodRepository.filterPaymentTypes { result ->
            when (result) {
                is Result.Success -> {
                    paymentMethods.value = result.value
                    // The method already on auto-pay is the screen's selection.
                    result.value.firstOrNull { it.autoPay }?.let { selectedPaymentMethod.value = it }
                }
                is Result.Error -> {
                    result.error?.let { showError(null, it) }
                }
                is Result.Loading -> Unit
            }
        }
    }

    fun enrollPaymentMethodInAutoPay(paymentMethodId: Int) {
        showProgress()
        viewModelScope.launch {
            // On success the chosen method becomes the selection. On failure, the error is shown
            // first. Idle is then emitted so the screen can leave its saving state.
            paymentMethodRepository.setAutoPayPaymentMethod(paymentMethodId) { result ->
                hide()
                when (result) {
                    is Result.Success<*> -> {
                        onPaymentMethodSelected(paymentMethodId)
                        delegateEvents.value = Event(AutoPaySetupEvent.Saved)
                    }
                    is Result.Error -> {
                        result.error?.let { showError(null, it) }
                        delegateEvents.value = Event(AutoPaySetupEvent.Idle)
                    }
                    is Result.Loading -> Unit
                }
            }
        }
    }

    fun updateVehicleAutoPayEnrollment(vehicleId: Int, isEnrolled: Boolean) {
        showProgress()
        viewModelScope.launch {
            // Progress is hidden before either outcome. A failure emits Failed with no error
            // message shown.
            vehiclesRepository.updatePaymentMethod(vehicleId, isEnrolled) { result ->
                hide()
                when (result) {
                    is Result.Success -> {
                        delegateEvents.value = Event(AutoPaySetupEvent.Saved)
                    }
                    is Result.Error -> {
                        delegateEvents.value = Event(AutoPaySetupEvent.Failed)
                    }
                    is Result.Loading -> Unit
                }
            }
        }
    }

    /** Actions the screen puts off (see coroutinetasks.PendingAction), run in order. */
    val actionQueue = coroutinetasks.ActionQueue()

    /** Enrols (or removes) this vehicle in auto-pay. */
    fun enableAutoPay(vehicleId: Int, enabled: Boolean) = updateVehicleAutoPayEnrollment(vehicleId, enabled)

    /** Hands an event to the screen through delegateEvents, as the loads above do. */
    fun sendEvent(event: AutoPaySetupEvent) {
        delegateEvents.value = Event(event)
        // Choosing among the methods is the screen's payment-methods step (the selection dialog).
        if (event is AutoPaySetupEvent.ShowSelectPaymentMethod) {
            sendEffect(Navigation.ShowPaymentMethods(event.paymentMethods, event.selectedPaymentMethodId))
        }
    }

    /**
     * Events delivered through delegateEvents. Saved is shared by both the payment method and the
     * vehicle updates.
     */
    sealed class AutoPaySetupEvent : Request() {

        object Failed : AutoPaySetupEvent()
        object Saved : AutoPaySetupEvent()
        object Idle : AutoPaySetupEvent()

        data class ShowSelectPaymentMethod(
            val paymentMethods: ArrayList<PaymentMethod2>,
            val selectedPaymentMethodId: Int?
        ) : AutoPaySetupEvent()

    }

    /**
     * The payment types auto-pay cannot use (wallets, PayPal, corporate and multi-use methods: the set kept as
     * supportedPaymentTypes); the screen drops them before choosing.
     */
    val excludedPaymentTypes: List<PaymentType>
        get() = supportedPaymentTypes.toList()

    /** Navigation steps the auto-pay setup screen takes (see MultiBranchCallback kind 27). */
    sealed class Navigation : app.navigation.NavCommand() {
        object Back : Navigation()
        object AddCard : Navigation()
        object SelectPaymentType : Navigation()
        data class ShowPaymentMethods(
            val paymentMethods: List<PaymentMethod2>,
            val selectedId: Int?
        ) : Navigation()
    }

    /** Loads the vehicles again (after one was added or changed elsewhere); a failure is only logged, as at start. */
    fun refreshVehicles() {
        vehiclesRepository.fetchVehicles { result ->
            when (result) {
                is Result.Error -> {
                    result.error?.printStackTrace()
                }
                is Result.Loading -> Unit
                is Result.Success -> {
                    vehicles.value = result.value
                }
            }
        }
    }

    /** The selection the Done button pairs with the vehicles: the selected payment method. */
    val selectedVehicle: MutableLiveData<PaymentMethod2> get() = selectedPaymentMethod

    /**
     * The payment method a screen hands back: becomes the selection if it is among the loaded
     * payment methods; an unknown id leaves the selection as it was.
     */
    fun onPaymentMethodSelected(id: Int) {
        paymentMethods.value?.firstOrNull { it.id == id }?.let { selectedPaymentMethod.value = it }
    }
}
