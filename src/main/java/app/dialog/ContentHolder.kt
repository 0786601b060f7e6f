package app.dialog

/**
 * Holder for a composable lambda whose content draws nothing.
 */
object ContentHolder {
    /**
     * This is one shared instance. EmptyContent ignores all three arguments and returns Unit.
     */
    @JvmField
    val contentLambda: androidx.compose.runtime.internal.ComposableLambdaImpl = androidx.compose.runtime.internal.ComposableLambdaImpl(-1092249270, false, EmptyContent)

    object EmptyContent : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Unit
    }
}
