package app.checkout3

import android.app.Application
import android.os.Parcelable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.viewstate.EventLiveData
import com.soldevex.data.manager.payment.GooglePayConfig
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import paymentrepo.PaymentMethodRepository
import ui.viewmodel.BaseViewModel

/**
 * The payment-selection sheet's model (PaymentSelectionDialog): the user's payment methods, each
 * marked usable or not, the selected one, and the SELECT/DELETE mode of the list.
 *
 * The list is loaded by selectPaymentMethodFlatMapLatest (SelectPaymentMethodsMapper adds the
 * Google Pay entry and the usable flags); it loads again when the usable ids change or a
 * RefreshRequest arrives.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PaymentSelectionViewModel @Inject constructor(
    val context: Application,
    val paymentMethodRepository: PaymentMethodRepository,
    val googlePayFlag: GooglePayConfig,
) : BaseViewModel() {

    enum class CheckoutMode { SELECT, DELETE }

    /** What the sheet's rows ask of the model. */
    sealed class Action {
        object Select : Action()
        data class DeletePayment(val method: SelectablePaymentMethod) : Action()
    }

    /** What the model tells the sheet. */
    sealed class Event : app.requests.Request() {
        data class PaymentMethodSelected(val paymentMethodId: Int) : Event()
        data class Items(val items: List<SelectablePaymentMethod>) : Event()
    }

    sealed class Navigation {
        data class PaymentMethodDeleted(val paymentMethodId: Int) : Navigation()
    }

    /** Requests the sheet sends to the model. */
    sealed class Request : app.requests.Request() {
        object RefreshRequest : Request()
    }

    var isSelectingForAutopay = false
    var excludedPaymentTypes: List<Parcelable> = emptyList()

    private val usableIds = MutableStateFlow<List<Int>?>(null)
    private val refreshes = MutableStateFlow(0)

    /** Ids of the methods that may be chosen; empty means every method. */
    val usablePaymentMethodIds = object : ObservableField<List<Int>>() {
        override fun set(value: List<Int>?) {
            super.set(value)
            usableIds.value = value
        }
    }

    /** True when only some methods may be chosen. */
    val hasSelectionLimit: Boolean get() = !usablePaymentMethodIds.get().isNullOrEmpty()

    val paymentMethods: LiveData<List<SelectablePaymentMethod>> =
        combine(usableIds, refreshes) { ids, _ -> ids }
            .flatMapLatest { ids -> flow<Any?> { selectPaymentMethodFlatMapLatest(this, ids, this@PaymentSelectionViewModel) } }
            .map { list -> (list as? List<*>)?.filterIsInstance<SelectablePaymentMethod>() ?: emptyList() }
            .asLiveData(viewModelScope.coroutineContext)

    /** The list as the toolbar binding reads it at click time. */
    val items: List<SelectablePaymentMethod> get() = paymentMethods.value ?: emptyList()

    val selectedPaymentMethodId = MutableLiveData<Int?>()
    val selectedId: MutableLiveData<Int?> get() = selectedPaymentMethodId
    val selectedPaymentMethod: MutableLiveData<Int?> get() = selectedPaymentMethodId

    val mode = MutableLiveData(CheckoutMode.SELECT)

    val events = EventLiveData<Navigation>()
    val viewEvent = EventLiveData<Event>()
    val navigation = MutableLiveData<Any>()

    /** The id of the method deleted last, from the PaymentMethodDeleted navigation. */
    val deletedPaymentMethodId: LiveData<Int?> =
        events.map { (it.content as? Navigation.PaymentMethodDeleted)?.paymentMethodId }

    fun send(action: Action) {
        when (action) {
            Action.Select -> selectedPaymentMethodId.value?.let {
                viewEvent.value = app.viewstate.Event(Event.PaymentMethodSelected(it))
            }
            is Action.DeletePayment -> viewModelScope.launch {
                deletePaymentMethodSuspend(this@PaymentSelectionViewModel, action.method.paymentMethod.id)
            }
        }
    }

    fun send(request: Request) {
        when (request) {
            Request.RefreshRequest -> refreshes.value = refreshes.value + 1
        }
    }
}
