/*
 * Defines one-argument composable lambdas that ignore their s0.s0_2 argument and emit nothing; one
 * is built in init, the other kept as contentLambda.
 */
package app.ui.components

/**
 * Composable lambdas
 */
object ComposableLambdas {
    init {
        // Created for its registration only; the instance is not kept.
        androidx.compose.runtime.internal.ComposableLambdaImpl(269254275, false, { _: s0.s0_2, composer: androidx.compose.runtime.Composer, changed: Int ->
            if (!((changed and 0x11) != 16 || !composer.skipping)) {
                composer.skipToGroupEnd()
            }
        })
    }

    /** Content lambdas */
    val contentLambda: androidx.compose.runtime.internal.ComposableLambdaImpl = androidx.compose.runtime.internal.ComposableLambdaImpl(1260131259, false, { _: s0.s0_2, composer: androidx.compose.runtime.Composer, changed: Int ->
        if (!((changed and 0x11) != 16 || !composer.skipping)) {
            composer.skipToGroupEnd()
        }
    })
}
