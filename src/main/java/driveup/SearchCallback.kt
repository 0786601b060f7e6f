/*
 * Resumes a suspended drive-up search with a Result. A non-null list becomes Success, and anything
 * else becomes Error.
 */
package driveup

import com.soldevex.data.model.Result
import kotlinx.coroutines.CancellableContinuation
import app.driveup.DriveUpSearchResult

class SearchCallback(
    private val continuation: CancellableContinuation<Result<List<DriveUpSearchResult>>>,
) : (List<DriveUpSearchResult>?, Throwable?) -> Unit {
    override fun invoke(searchResults: List<DriveUpSearchResult>?, throwable: Throwable?) {
        // A non-null list wins even if a throwable is also passed, and an empty list still counts
        // as Success.
        if (searchResults != null) {
            continuation.resumeWith(kotlin.Result.success(Result.Success(searchResults)))
        } else {
            // The throwable may be null here.
            continuation.resumeWith(kotlin.Result.success(Result.Error(throwable)))
        }
    }
}
