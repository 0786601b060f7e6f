/*
 * Exposes checkout payment methods as LiveData, each wrapped in a SelectablePaymentMethod with a
 * boolean flag. The excludedIds LiveData drives the chain: flatMapLatest restarts collection of
 * the repository's payment method flow whenever a new id list is posted, and drops the previous
 * collection. Each successful result may gain a Google Pay entry built from config and a string
 * resource. It is then mapped to selectable items and reduced with successOrNull, so any other
 * result surfaces as null. The chain is collected in viewModelScope's context, so it stops with
 * the view model.
 */
package com.soldevex.feature.checkout.viewmodel

import android.app.Application
import androidx.lifecycle.asFlow
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData
import com.soldevex.data.manager.payment.GooglePayConfig
import payment.PaymentMethod2 as PaymentMethod
import com.soldevex.data.model.domain.soldevex.PaymentType
import payment.isGooglePayPlaceholder
import com.soldevex.data.model.mapSuccess
import com.soldevex.data.model.successOrNull
import com.soldevex.jp.R
import dagger.hilt.android.lifecycle.HiltViewModel
import ff.UiEvent
import javax.inject.Inject
import app.checkout3.SelectablePaymentMethod
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.joda.time.DateTime
import app.ui4.BaseViewModel
import paymentrepo.PaymentMethodRepository
import paymentrepo.paymentMethodsFlow

@HiltViewModel
internal class SelectPaymentMethodViewModel @Inject constructor(
    private val application: Application,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val googlePayConfig: GooglePayConfig
) : BaseViewModel() {
    private val selectedPaymentMethodId = MutableLiveData<Int>()
    private val modeLiveData = MutableLiveData<PaymentMethodMode>().apply {
        value = PaymentMethodMode.SELECT
    }

    @VisibleForTesting
    var paymentMethods: List<PaymentType> = emptyList()

    @VisibleForTesting
    var isSelectionEnabled = false
    /**
     * Starts empty, so every method gets a true flag until another list is posted; posting a list
     * re-runs the whole chain.
     */
    private val excludedIds = MutableLiveData<List<Int>>(emptyList())
    @OptIn(ExperimentalCoroutinesApi::class)
    val paymentMethodsState = (
        excludedIds.asFlow().flatMapLatest { excludedIds ->
            paymentMethodRepository.paymentMethodsFlow()
            .mapSuccess { paymentMethods: List<PaymentMethod>? ->
                // Append a Google Pay placeholder when Google Pay is enabled and the list has none yet
                val methods = when {
                    // The != true check treats a null repository list as having no placeholder, so
                    // with Google Pay enabled a null list becomes a list holding only the
                    // placeholder.
                    googlePayConfig.enabled && paymentMethods?.any { it.isGooglePayPlaceholder() } != true -> {
                        // toMutableList builds a new list, so the repository's own list is left
                        // unchanged.
                        val mutableList = (paymentMethods ?: emptyList()).toMutableList()
                        mutableList.add(
                            PaymentMethod(
                                -1,
                                PaymentType.GOOGLE_PAY,
                                "",
                                true,
                                null,
                                null,
                                DateTime(1262304000L),
                                application.getString(R.string.google_pay),
                                false,
                                null,
                                null
                            )
                        )
                        mutableList
                    }
                    else -> paymentMethods
                }
                // An empty id list marks every method; otherwise only the listed ids are marked
                methods?.map {
                    // With excludedIds [3], id 3 gets true and id 5 gets false; the placeholder's
                    // id is -1, so it is flagged only when the list is empty or contains -1. A
                    // null methods list yields an empty list, not null.
                    SelectablePaymentMethod(
                        it,
                        excludedIds.isEmpty() || excludedIds.contains(it.id)
                    )
                } ?: emptyList()
            }.successOrNull()
        }
    ).asLiveData(viewModelScope.coroutineContext)

    override fun onCleared() {
        super.onCleared()
    }

    sealed class PaymentMethodCommand : UiEvent() {
        data class AddNewPaymentMethod(val excludedPaymentMethods: List<PaymentType>) : PaymentMethodCommand()
        object Dismissed : PaymentMethodCommand()
    }

    sealed class PaymentMethodEvent {
        data class PaymentMethodDeleted (val paymentMethodId: Int): PaymentMethodEvent()
    }

    enum class PaymentMethodMode {
        SELECT,
        DELETE
    }
}
