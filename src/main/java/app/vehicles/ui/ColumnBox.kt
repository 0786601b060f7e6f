/*
 * Adapts an indexed callback into a one-argument function that receives each index and its item.
 */
package app.vehicles.ui

import app.field.IndexedCallback

class ColumnBox(
    private val callback: IndexedCallback,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(arg: Int): Any? {
        return callback(arg, items[arg])
    }
}
