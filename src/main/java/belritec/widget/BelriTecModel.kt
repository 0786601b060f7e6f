/*
 * Holds one alert's message, state and optional view, and stores the given action listener as the
 * AlertBase listener. delay is fixed at -1. Equality and hashing use message, state, delay and
 * view, and leave out the listener.
 */
package belritec.widget

import app.home.callbacks.AlertActionListener
import app.tasks.AppendHelpers

class BelriTecModel(
    val message: String?,
    val state: Int,
    alertActionListener: AlertActionListener? = null
) : AlertBase() {

    val delay = -1L
    var view: BelriTecView? = null

    init {
        listener = alertActionListener
    }

    override fun toString(): String {
        return "BelriTec(title=null, message=$message, state=$state, delay=$delay, view=$view)"
    }

    override fun hashCode(): Int {
        // Message and state are mixed with the factor 31 and passed to combineHash with delay; the
        // view's hash is then added, or 0 when view is null.
        return AppendHelpers.combineHash(
            (((message.hashCode() * 31) + state) * 31).toInt(),
            31,
            this.delay
        ) + (view?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // Requires the exact class, so an object of any other type is never equal.
            if (other?.javaClass == BelriTecModel::class.java) {
                val belriTec = other as BelriTecModel
                return (message == belriTec.message) &&
                        (state == belriTec.state) &&
                        (delay == belriTec.delay) &&
                        (view == belriTec.view)
            }
            return false
        }
        return true
    }
}
