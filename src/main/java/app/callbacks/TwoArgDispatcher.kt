/*
 * Adapts a two-argument callback to one of two actions chosen by kind: it either delivers drive-up
 * search results to a SearchViewModel, or dismisses a dialog and then runs a no-argument callback.
 */
package app.callbacks

import android.content.DialogInterface
import app.driveup.DriveUpSearchResult
import app.driveup.mapping.createDriveUpItem
import app.places.search.SearchViewModel
import com.soldevex.domain.place.PlaceItem

/**
 * Dispatches a two-argument call to the target by kind.
 */
class TwoArgDispatcher(
    val kind: Int,
    val target: Any?,
) : Function2<Any?, Any?, Any?> {

    /** The first argument is ignored. */
    constructor(ignored: Int, kind: Int, target: Any?) : this(kind, target)

    override fun invoke(
        o1: Any?,
        o2: Any?,
    ): Any? {
        when (kind) {
            // o1 is the result list and o2 the error; isSearching is cleared before the mapped
            // results, or null, are passed on.
            4 -> with(target as SearchViewModel) {
                @Suppress("UNCHECKED_CAST")
                val results = o1 as List<DriveUpSearchResult>?
                val error = o2 as Throwable?
                isSearching = false
                onDriveUpResults(
                    error,
                    results?.map { PlaceItem.createDriveUpItem(it) },
                )
            }

            else -> {
                (o1 as DialogInterface).dismiss()
                (target as Function0<*>).invoke()
            }

        }
        // Both branches return Unit.
        return Unit
    }
}
