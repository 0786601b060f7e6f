/*
 * Adapts a continuation into a two-argument callback; calling it resumes the waiting coroutine
 * successfully with the given User.
 */
package app.checkout4

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlin.coroutines.Continuation

class ResumeWithResultLambda(
    private val continuation: Continuation<User>,
) : Function2<User, Throwable?, Unit> {

    /**
     * A continuation may be resumed only once, so this callback must not be invoked twice.
     */
    override fun invoke(user: User, e: Throwable?) {
        continuation.resumeWith(Result.success(user))
    }
}
