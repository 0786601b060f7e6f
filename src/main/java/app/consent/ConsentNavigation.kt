package app.consent

import androidx.activity.result.ActivityResultCaller
import app.account.ConsentWallModel
import com.soldevex.auth.ui.AuthActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Shows the consent wall for a [ConsentWallModel] and suspends until the user leaves it, returning
 * the model with the user's selections (null when none came back). Built for one screen (activity
 * or fragment) before it starts, because its result launcher must be registered then.
 */
class ConsentNavigation(caller: ActivityResultCaller) : app.di2.ListingFetcher {

    private var pending: CancellableContinuation<ConsentWallModel?>? = null

    private val launcher = caller.registerForActivityResult(AuthActivity.ConsentWallActivityContract()) { result ->
        val continuation = pending
        pending = null
        continuation?.resume(result.second)
    }

    suspend fun showConsentWall(model: ConsentWallModel): ConsentWallModel? =
        suspendCancellableCoroutine { continuation ->
            pending = continuation
            continuation.invokeOnCancellation { if (pending === continuation) pending = null }
            launcher.launch(model)
        }

    /** The consent wall for a sign-up: the model with the user's consent selections, or null. */
    override suspend fun fetchListing(model: ConsentWallModel): ConsentWallModel? = showConsentWall(model)

    /** Shows the consent wall and waits until the user has left it. */
    suspend fun navigate(model: ConsentWallModel) {
        showConsentWall(model)
    }

    /** Shows the consent wall for the main screen's consent request and waits until the user has left it. */
    suspend fun navigateToConsent(model: ConsentWallModel) = navigate(model)
}
