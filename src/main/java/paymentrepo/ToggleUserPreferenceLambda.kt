/*
 * Sends the stored email and SMS opt-in flags to the backend through the repository's remote data
 * source and returns the outcome as a Result.
 */
package paymentrepo

import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import data.model.response.UserCommunicationPrefsRequest

/**
 * Updates user communication preferences on the backend.
 */
class ToggleUserPreferenceLambda(
    private val repository: UserRepository,
    private val emailOptIn: Boolean?,
    private val smsOptIn: Boolean?,
) {
    suspend operator fun invoke(): Result<Unit> {
        // A null flag goes into the request unchanged.
        val response = repository.remoteDataSource.setCommunicationPrefs(
            UserCommunicationPrefsRequest(
                emailOptIn = emailOptIn,
                smsOptIn = smsOptIn,
            )
        )

        return response.toResource()
    }
}
