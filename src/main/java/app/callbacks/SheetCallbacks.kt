/*
 * A listener contract with begin, end, finish and cancel events and two Long value notifications.
 */
package app.callbacks

interface SheetCallbacks {
    fun onBegin()

    fun onEnd()

    fun onValueChanged(value: Long)

    fun onFinish()

    fun onValueSet(value: Long)

    fun onCancel()
}
