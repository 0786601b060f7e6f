package app.booking.ui

import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimes
import app.reservation.viewmodel.ReservationScreenViewModel

/**
 * One function object whose behaviour is picked by kind. first and second are read as a different
 * type in each branch, so a kind paired with the wrong values fails with a cast exception when
 * invoked. Kinds 0 to 19 have their own branches, and every other value takes the last one. Most
 * branches return Unit; the builder branches return the rebuilt object, and kind 9 returns the
 * resolution result.
 */
class DispatchingCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Type arguments in the function and list casts are not checked at runtime, so a wrong
     * argument or element type only shows up where it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(observer: Any?): Any? = when (kind) {
        else -> {
            // Any kind outside 0 to 19 builds the reservation view model from these values.
            val factory = observer as ReservationScreenViewModel.Factory
            val searchTimes = first as SearchTimes
            factory.create(second as PlaceItem, searchTimes)
        }
    }
}
