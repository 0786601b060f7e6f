package app.checkout3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.camera3.AnalyticsTracker
import app.payment.intent.UserManager
import app.viewstate.Event
import checkout.state.PaymentFieldState
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.listing.data.model.domain.soldevex.space.PaymentProvider
import payment.PaymentMethod2
import ui.viewmodel.BaseViewModel

class PaymentMethodsViewModel(val context: Application, val analytics: AnalyticsTracker, val userManager: UserManager) : BaseViewModel(), PaymentMethodsContract {

    override val paymentState = MutableLiveData<PaymentFieldState>()

    /** The payment field state, as the car checkout screen observes it. */
    val state: MutableLiveData<PaymentFieldState>
        get() = paymentState

    /**
     * State starts non-null, so every later copy call takes effect.
     */
    init {
        paymentState.value = PaymentFieldState()
    }

    var paymentTypes = listOf<PaymentType>()

    /** The payment types the listing excludes (kept in [paymentTypes]), under the name the checkout view model uses. */
    var excludedPaymentTypes: List<PaymentType>
        get() = paymentTypes
        set(value) {
            paymentTypes = value
        }
    var includeCorporate: Boolean = false
    var paymentProvider: PaymentProvider? = null

    /**
     * Removes the method with this id from both lists, in place. If it was the selected method,
     * the selection is cleared and Google Pay is dismissed.
     */
    fun selectPaymentMethodById(id: Int) {
        val paymentMethodsInfo = paymentState.value?.paymentMethodsInfo
        paymentMethodsInfo?.let {
            it.allPaymentMethods.removeAll(AllMethodIdMatcher(id))
            it.usablePaymentMethods.removeAll(UsableMethodIdMatcher(id))
        }

        if (paymentState.value?.selectedPaymentMethod?.id == id) {
            paymentState.value = paymentState.value?.copy(selectedPaymentMethod = null, paymentMethodsInfo = paymentMethodsInfo)
            delegateEvents.value = Event(PaymentMethodsContract.GooglePayEvent.Dismiss)
        } else {
            paymentState.value = paymentState.value?.copy(paymentMethodsInfo = paymentMethodsInfo)
        }
    }

    /** Makes the known method with this id the selected one (the payment sheet's choice). */
    fun selectPaymentMethod(id: Int) {
        val method = paymentState.value?.paymentMethodsInfo?.allPaymentMethods?.firstOrNull { it.id == id }
        if (method == null) {
            // No lists loaded (the car checkout): the method is one of the user's own.
            userManager.fetchUser(true) { user, _ ->
                user?.paymentMethods?.firstOrNull { it.id == id }?.let { paymentState.postValue(paymentState.value?.copy(selectedPaymentMethod = it)) }
            }
            return
        }
        paymentState.value = paymentState.value?.copy(selectedPaymentMethod = method)
    }

    /** The payment sheet deleted this method: it leaves the lists (see selectPaymentMethodById). */
    fun deletePaymentMethod(id: Int) = selectPaymentMethodById(id)

    fun refreshPaymentMethod(id: Int) {
        userManager.fetchUser(fromCacheOnly = false, PaymentRefreshUserHandler(id, this))
    }

    /**
     * Any entry with the same id is replaced and the new one is appended last, then it is
     * selected. A null entry clears the selection and leaves the lists untouched.
     */
    /** A method chosen on the payment sheet, new or known: it joins the lists and is selected. */
    fun select(method: PaymentMethod2) = addPaymentMethod(method)

    fun addPaymentMethod(entry: PaymentMethod2?) {
        val paymentMethodsInfo = paymentState.value?.paymentMethodsInfo
        if (paymentMethodsInfo != null && entry != null) {
            paymentMethodsInfo.allPaymentMethods.removeAll { it.id == entry.id }
            paymentMethodsInfo.allPaymentMethods.add(entry)
            paymentMethodsInfo.usablePaymentMethods.removeAll { method -> method.id == entry.id }
            paymentMethodsInfo.usablePaymentMethods.add(entry)
        }

        paymentState.value = paymentState.value?.copy(selectedPaymentMethod = entry, paymentMethodsInfo = paymentMethodsInfo)

        delegateEvents.value = Event(PaymentMethodsContract.GooglePayEvent.Dismiss)
    }

}
