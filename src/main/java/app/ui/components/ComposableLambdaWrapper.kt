/*
 * Bundles three composable lambdas with a modifier, a shape and two packed colours so they can be
 * passed as one composable function; each call hands all seven values to AbstractEntry.render.
 */
package app.ui.components

/**
 * Wrapper for composable lambdas
 */
class ComposableLambdaWrapper(
    val headerLambda: androidx.compose.runtime.internal.ComposableLambdaImpl,
    val modifier: androidx.compose.ui.Modifier,
    val bodyLambda: androidx.compose.runtime.internal.ComposableLambdaImpl,
    val footerLambda: androidx.compose.runtime.internal.ComposableLambdaImpl,
    val shape: A0.a_2,
    val backgroundColor: Long,
    val contentColor: Long
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /** Invokes `ComposableLambdaWrapper()` (instance) as if it were a function. */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Renders unless the low two bits of changed are 2 and the composer is skipping.
        if (((changed and 3) != 2 || !composer.skipping)) {
            AbstractEntry.render(
                headerLambda,
                modifier,
                bodyLambda,
                footerLambda,
                shape,
                backgroundColor,
                contentColor,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
