package app.register

class SwitchCallbackListener(
    val kind: Int,
    val callback: () -> Any?,
) : T1.j {
    override fun a(item: androidx.compose.ui.text.LinkAnnotation) {
        // Both kinds behave identically: they run the callback and ignore the item.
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
