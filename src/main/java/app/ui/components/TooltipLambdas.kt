/*
 * Holds one composable lambda that renders a DialogState through DialogContent.render, filling the
 * other parameters with null and zero values.
 */
package app.ui.components

/**
 * Tooltip lambdas
 */
object TooltipLambdas {
    /** Tooltip actions */
    val tooltipLambda: androidx.compose.runtime.internal.ComposableLambdaImpl = androidx.compose.runtime.internal.ComposableLambdaImpl(1890101041, false, { state: DialogState, composer: androidx.compose.runtime.Composer, changed: Int ->
        var dirty = changed
        if ((dirty and 6) == 0) {
            // With bit 8 set, state is compared by instance via changedInstance; otherwise changed
            // is used.
            dirty = dirty or if (if ((dirty and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2
        }
        if (((dirty and 0x13) != 18 || !composer.skipping)) {
            DialogContent.render(state, null, null, 0L, 0L, 0L, 0.0f, composer, dirty and 0xe)
        } else {
            composer.skipToGroupEnd()
        }
    })
}
