/*
 * Base holding an optional listener that receives BelriTecModel events.
 */
package belritec.widget

abstract class AlertBase {
    var listener: Listener? = null

    interface Listener {
        fun onEvent(alert: BelriTecModel)
    }
}
