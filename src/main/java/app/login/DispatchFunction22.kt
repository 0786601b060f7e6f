package app.login

import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.prebook.ui.ReservationActivity

/**
 * Two-argument callback whose behaviour is selected by [kind]; [target] is the object the callback acts on.
 */
class DispatchFunction22(@JvmField val kind: Int, @JvmField val target: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts target and both arguments to the types its kind expects, so a kind paired
     * with the wrong target or arguments throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            6 -> {
                (target as ReservationActivity).onReservePlace(first as PlaceItem, second as SearchTimes)
                Unit
            }
            else -> {
                val list = first as List<*>?
                val error = second as Exception?
                (target as Function2<Any?, Any?, Any?>).invoke(list, error)
                Unit
            }
        }
    }

    /** Always creates the composable-restart callback (kind 10) for [onClick]. */
    constructor(unusedKind: Int, onClick: Function0<*>) : this(10, onClick as Any?)
}
