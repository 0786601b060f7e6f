package app.car

import androidx.lifecycle.LiveData
import app.payment.intent.UserManager
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import payment.PaymentMethod2

/**
 * The user's payment methods and vehicles offered on the car checkout screen; they are fetched
 * again each time the screen starts observing.
 */
class CarSelectionModel(private val userManager: UserManager) {

    val items: LiveData<Pair<List<PaymentMethod2>, List<Vehicle>?>> =
        object : LiveData<Pair<List<PaymentMethod2>, List<Vehicle>?>>() {
            override fun onActive() {
                userManager.fetchUser(false) { user, _ ->
                    user?.let { postValue(it.paymentMethods.orEmpty() to it.vehicles) }
                }
            }
        }
}
