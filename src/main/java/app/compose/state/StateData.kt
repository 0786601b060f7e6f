/*
 * Mutable holder of a nullable title and subtitle, plus a growable list of untyped items.
 */
package app.compose.state

class StateData {
    var title: String? = null
    var subtitle: String? = null
    val items = ArrayList<Any?>()
}
