package app.dialog

/**
 * Holder for a composable lambda whose content draws nothing.
 */
object DialogContentHolder {
    /**
     * This is one shared instance. EmptyContent ignores all four arguments and returns Unit.
     */
    @JvmField
    val contentLambda: androidx.compose.runtime.internal.ComposableLambdaImpl = androidx.compose.runtime.internal.ComposableLambdaImpl(127448943, false, EmptyContent)

    object EmptyContent : kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = Unit
    }
}
