/*
 * Exposes the current user's profile, vehicles and payment methods as LiveData built from
 * repository flows, and raises a dialog flag when the phone verification coordinator reports an
 * update. The first init block turns each repository flow into LiveData on viewModelScope's
 * context. Payment methods are also combined with a local Google Pay readiness flag. The second
 * init block fetches the analytics config and registers this object as a coordinator listener, and
 * onCleared removes it before the base cleanup. retrieveLatestUser, an extension in this package,
 * writes into _userState, which is why that field is internal.
 */
package app.usermanagement.viewmodel

import com.soldevex.jp.R

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.camera3.AnalyticsTracker
import app.context.AppContextHolder
import app.payment.intent.SmsNotificationCoordinator
import app.payment.intent.UserManager
import com.soldevex.data.model.mapSuccess
import com.soldevex.data.model.successOrNull
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import analytics.AnalyticsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DateTime
import paymentrepo.PaymentMethodRepository
import paymentrepo.UserRepository
import paymentrepo.VehicleRepository
import payment.PaymentMethod2
import ui.viewmodel.BaseViewModel

/**
 * A [BaseViewModel] for the current user's profile information,
 * vehicles and payment methods.
 */
class ProfileViewModel(
	private val context: Application,
	private val analytics: AnalyticsTracker,
	userManager: UserManager,
	val userRepository: UserRepository,
	spaceOwnerActionsDialogFactory: AppContextHolder,
	paymentMethodRepository: PaymentMethodRepository,
	private val vehiclesRepository: VehicleRepository,
	private val phoneVerificationController: SmsNotificationCoordinator
) : BaseViewModel(), SmsNotificationCoordinator.Listener{

	val user: LiveData<User?>
	val vehicles: LiveData<List<Vehicle>?>
	val paymentMethods: LiveData<List<PaymentMethod2>>

	init {
		user = userRepository.getUserFlow().successOrNull().asLiveData(viewModelScope.coroutineContext)
		vehicles = vehiclesRepository.getVehiclesFlow().successOrNull().asLiveData(viewModelScope.coroutineContext)
		val isGooglePayReady = MutableStateFlow(false)
		// Unwraps the store's result to its list, skips re-emitting an equal list, runs upstream
		// work on Dispatchers.IO, and ends in a nullable list that the combine below guards
		// against.
		val paymentMethods = paymentMethodRepository
			.paymentMethodStore
			.observePaymentMethods()
			.mapSuccess { it.paymentMethods }
			.distinctUntilChanged()
			.flowOn(Dispatchers.IO)
			.successOrNull()
		// Recomputed whenever either source emits. UNKNOWN entries are dropped, and a null list
		// becomes an empty one. Example: two stored methods, one UNKNOWN and one of another type,
		// with no Google Pay entry and the flag true, give that other method plus the placeholder;
		// with the flag false they give only that other method.
		this.paymentMethods = combine(paymentMethods, isGooglePayReady) { methods, isGooglePayValid ->
			val result = methods?.filter { it.paymentType != PaymentType.UNKNOWN }?.toMutableList() ?: ArrayList()
			val googlePay = methods?.find { it.paymentType == PaymentType.GOOGLE_PAY }
			// Adds a placeholder Google Pay method when it can be used but none is stored yet
			if (isGooglePayValid && googlePay == null) {
				// The placeholder carries id -1 and an empty string field, and its label comes
				// from string resources through the Application context.
				result.add(
					PaymentMethod2(
						-1,
						PaymentType.GOOGLE_PAY,
						"",
						true,
						null,
						null,
						DateTime(1262304000L),
						context.getString(R.string.google_pay),
						false,
						null,
						null
					)
				)
			}
			result
		}.asLiveData(viewModelScope.coroutineContext)
	}

	/**
	 * Written by retrieveLatestUser and exposed read-only through userStateView.
	 */
	internal val _userState: MutableLiveData<User> = MutableLiveData()
	val userStateView: LiveData<User> = _userState

	val dialogVisible = MutableLiveData<Boolean>()

	init {
		analytics.fetchConfig(R.string.analytics_config_profile, AnalyticsProvider.FIREBASE)
		phoneVerificationController.addListener(this)
	}

	/**
	 * The coordinator calls this while the object is registered. Setting value directly needs the
	 * main thread under LiveData rules.
	 */
	override fun onUpdate() {
		dialogVisible.value = true
	}

	/**
	 * Unregisters first so the coordinator no longer references a cleared view model and onUpdate
	 * cannot fire afterwards.
	 */
	override fun onCleared() {
		phoneVerificationController.removeListener(this)
		super.onCleared()
	}
}
