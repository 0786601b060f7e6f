/*
 * Function object that forwards each call to the wrapped action.
 */
package app.card

internal class UnitActionAdapter(private val action: () -> Unit) : () -> Unit {
    override fun invoke(): Unit = action.invoke()
}
