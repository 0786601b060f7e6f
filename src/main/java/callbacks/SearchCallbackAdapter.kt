package callbacks

import app.driveup.DriveUpSearchResult

/**
 * Hands a drive-up search's raw (results, error) reply to a typed callback.
 */
class SearchCallbackAdapter(
    private val callback: (List<DriveUpSearchResult>?, Throwable?) -> Unit,
) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(results: Any?, error: Any?) {
        callback(results as List<DriveUpSearchResult>?, error as Throwable?)
    }
}
