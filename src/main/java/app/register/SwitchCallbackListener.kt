/*
 * Link click listener that runs its callback and ignores the annotation; kind 0 and every other
 * kind run it identically.
 */
package app.register

class SwitchCallbackListener(
    val kind: Int,
    val callback: () -> Any?,
) : androidx.compose.ui.text.LinkInteractionListener {
    override fun onClick(item: androidx.compose.ui.text.LinkAnnotation) {
        when (kind) {
            0 -> {
                callback.invoke()
                return
            }
            else -> {
                callback.invoke()
                return
            }
        }
    }
}
