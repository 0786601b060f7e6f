package app.register

class CallbackListener(
    val callback: () -> Any?,
) : T1.j {
    /**
     * The item is ignored; every call simply runs the callback.
     */
    override fun a(item: androidx.compose.ui.text.LinkAnnotation) {
        callback.invoke()
    }
}
