/*
 * Bridges a listing callback into a suspended coroutine. A non-null error resumes it with that
 * exception; otherwise it resumes with the listing, which may be null.
 */
package app.driveup.listing

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SpaceResultCallback(private val continuation: Continuation<JpListing?>) :
    (JpListing?, Throwable?) -> Unit {

    override fun invoke(listing: JpListing?, throwable: Throwable?) {
        if (throwable != null) {
            continuation.resumeWithException(throwable)
        } else {
            continuation.resume(listing)
        }
    }
}
