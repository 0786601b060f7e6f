/*
 * Loads the user's payment methods and vehicles as soon as it is constructed and keeps them in
 * LiveData for the screen. Once the vehicles arrive, it emits an auto pay prompt if none of them
 * is enrolled. It can also change one vehicle's auto pay enrollment, showing loading until the
 * repository replies.
 */
package com.soldevex.feature.usermanagement.viewmodel

import a0.LiveDataUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldevex.data.model.domain.soldevex.PaymentMethod
import com.soldevex.data.model.domain.soldevex.PaymentType
import ff.UiEvent
import hm.AutoPayPaymentMethodsCallback
import hm.AutoPayVehiclesCallback
import kotlinx.coroutines.launch
import app.ui4.BaseViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import paymentrepo.PaymentMethodRepository
import wl.PaymentMethodsResultCallback
import wl.VehiclesRepository

class AutoPaySetupViewModel(
  val vehiclesRepository: VehiclesRepository,
  val paymentMethodRepository: PaymentMethodRepository,
) : BaseViewModel() {
  val allowedPaymentTypes =
    setOf(
      PaymentType.GOOGLE_PAY,
      PaymentType.PAYPAL,
      PaymentType.CORPORATE,
      PaymentType.MULTI_USE,
    )

  val paymentMethods = MutableLiveData<List<PaymentMethod>>()
  val vehicles = MutableLiveData<List<Vehicle>>()
  val selectedPaymentMethod = MutableLiveData<PaymentMethod>()

  init {
    paymentMethodRepository.paymentMethodsLoader.load(
      false,
      PaymentMethodsResultCallback(AutoPayPaymentMethodsCallback(this)),
    )

    // Initialize Vehicles; once loaded, ask for auto pay if no vehicle is enrolled yet
    vehiclesRepository.loadVehicles(
      AutoPayVehiclesCallback(this) {
        // A null list makes any() yield null, which fails the == true check. So a list that has
        // not loaded counts as no vehicle enrolled, and so does an empty list or one with only
        // autoPay false.
        val enrolledVehicles = vehicles.getValue()?.any { it.autoPay } == true
        if (!enrolledVehicles) {
          dispatchEffect(AutoPayEffect.ShowAutoPayRequired)
        }
      },
    )
  }

  sealed class AutoPayEffect : UiEvent() {
    object AutoPayIdle : AutoPayEffect()
    data class ShowSelectPaymentMethod(
      val paymentMethods: List<PaymentMethod>,
      val selectedPaymentMethodId: Int?,
    ) : AutoPayEffect()

    object ShowAutoPayRequired : AutoPayEffect()
  }

  // region Autopay
  fun updateVehicleAutoPayEnrollment(id: Int, accept: Boolean) {
    // Every outcome of the update callback calls hideLoading, so this spinner is always paired
    // with one hide.
    showLoading()
    viewModelScope.launch {
      vehiclesRepository.updateVehicleAutoPay(id, accept) { error ->
        hideLoading()
        if (error != null) {
          // On failure this re-emits the unchanged list to observers.
          LiveDataUtils.notifyChanged(vehicles)
          handleError(error, null)
        } else {
          // On success it reloads with a null completion, so the auto pay required check is not
          // repeated.
          vehiclesRepository.loadVehicles(AutoPayVehiclesCallback(this@AutoPaySetupViewModel, null))
        }
      }
    }
  }
  // endregion
}
