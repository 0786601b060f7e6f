package com.soldevex.feature.checkout.viewmodel

import android.app.Application
import androidx.activity.k_2
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cardinalcommerce.a.l0_2
import com.soldevex.data.manager.payment.GooglePayConfig
import com.soldevex.data.model.domain.soldevex.PaymentMethod
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.data.model.domain.soldevex.isGooglePayPlaceholder
import com.soldevex.data.model.mapSuccess
import com.soldevex.data.model.successOrNull
import com.soldevex.jp.R
import dagger.hilt.android.lifecycle.HiltViewModel
import ff.UiEvent
import javax.inject.Inject
import app.checkout3.SelectablePaymentMethod
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.h_2
import kr.l_2
import org.joda.time.DateTime
import app.ui4.BaseViewModel
import paymentrepo.PaymentMethodRepository
import wl.PaymentMethodSuccessMapper

@HiltViewModel
internal class SelectPaymentMethodViewModel @Inject constructor(
    private val application: Application,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val googlePayConfig: GooglePayConfig
) : BaseViewModel() {
    private val selectedPaymentMethodId = MutableLiveData<Int>()
    /**
     * Starts in SELECT so observers get a mode before any user action.
     */
    private val modeLiveData = MutableLiveData<PaymentMethodMode>().apply {
        value = PaymentMethodMode.SELECT
    }

    @VisibleForTesting
    var paymentMethods: List<PaymentType> = emptyList()

    @VisibleForTesting
    var isSelectionEnabled = false
    private val excludedIds = l_2<List<Int>>()
    /**
     * Each new excluded id list cancels the previous collection and fetches again. Failed results
     * reach the state as null.
     */
    val paymentMethodsState = l0_2.f(
        h_2(excludedIds).flatMapLatest { excludedIds ->
            k_2.x(
                k_2.t(
                    paymentMethodRepository.service.getPaymentMethods()
                        .mapSuccess(PaymentMethodSuccessMapper)
                ),
                paymentMethodRepository.updateNotifier.updates()
            ).mapSuccess { paymentMethods: List<PaymentMethod>? ->
                // Append a Google Pay placeholder when Google Pay is enabled and the list has none yet
                val methods = when {
                    // A null list counts as having no placeholder, so it becomes a list holding
                    // only the placeholder.
                    googlePayConfig.enabled && paymentMethods?.any { it.isGooglePayPlaceholder() } != true -> {
                        val mutableList = (paymentMethods ?: emptyList()).toMutableList()
                        // The placeholder uses id -1, so with a non-empty id list it is marked
                        // only if -1 is in that list.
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
                    // With Google Pay disabled, a null list still yields an empty list rather than
                    // null.
                    SelectablePaymentMethod(
                        it,
                        excludedIds.isEmpty() || excludedIds.contains(it.id)
                    )
                } ?: emptyList()
            }.successOrNull()
        },
        viewModelScope.coroutineContext,
        2
    )

    override fun onCleared() {
        super.onCleared()
    }

    sealed class PaymentMethodCommand : UiEvent() {
        /**
         * Carries the payment types the add flow should leave out.
         */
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
