package paymentrepo

import com.soldevex.data.model.Result
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlinx.coroutines.flow.Flow

/**
 * Where the user's stored payment methods are followed: they come with the signed-in user's
 * record, so observing them is observing that record (its paymentMethods).
 */
class PaymentMethodStore(private val userRepository: UserRepository) {
    fun observePaymentMethods(): Flow<Result<User>> = userRepository.getUserFlow()
}
