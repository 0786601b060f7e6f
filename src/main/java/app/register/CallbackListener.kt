/*
 * Runs the stored callback on any link click, ignoring the annotation and the result.
 */
package app.register

class CallbackListener(
    val callback: () -> Any?,
) : androidx.compose.ui.text.LinkInteractionListener {
    override fun onClick(item: androidx.compose.ui.text.LinkAnnotation) {
        callback.invoke()
    }
}
