/*
 * Callback that, given a user and no error, sets autoPay on the vehicle with the matching id and
 * saves a copy of the user.
 */
package paymentrepo

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

private class AutoPayUpdater(
    private val repository: DefaultVehiclesRepository,
    private val onComplete: (Throwable?) -> Unit,
    private val vehicleId: Int,
    private val autoPay: Boolean,
) : (User?, Throwable?) -> Unit {

    override fun invoke(user: User?, error: Throwable?) {
        // A missing user or any error ends here, passing the error, possibly null, to onComplete.
        if (user == null || error != null) {
            onComplete(error)
            return
        }

        val userVehicles = user.vehicles?.toMutableList()

        userVehicles?.find { it.id == vehicleId }?.autoPay = autoPay

        repository.userRepository.saveUser(
            user.copy(vehicles = userVehicles),
        )
        onComplete(null)
    }
}
