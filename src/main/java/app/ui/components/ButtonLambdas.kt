/*
 * Holds composable lambdas built when the object initializes, three of them kept as fields. Every
 * lambda that takes only a composer and flags emits nothing and at most skips its group. The two
 * that take MessageData forward it to MessageBar.show unless the flags and the composer allow a
 * skip.
 */
package app.ui.components

/**
 * Generic button lambdas
 */
object ButtonLambdas {
    init {
        // Created for their registration only; the instances are not kept.
        androidx.compose.runtime.internal.ComposableLambdaImpl(866784315, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
            if (!((changed and 3) != 2 || !composer.skipping)) {
                composer.skipToGroupEnd()
            }
        })
        androidx.compose.runtime.internal.ComposableLambdaImpl(1714259275, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
            if (!((changed and 3) != 2 || !composer.skipping)) {
                composer.skipToGroupEnd()
            }
        })
        androidx.compose.runtime.internal.ComposableLambdaImpl(-1836397928, false, { data: MessageData, composer: androidx.compose.runtime.Composer, changed: Int ->
            var dirty = changed
            // When bits 6 are clear, the caller said nothing about data, so the composer is asked:
            // 4 marks it changed, 2 unchanged.
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(data)) 4 else 2
            }
            // Skips only when the masked flags are exactly 18: changed = 16 with unchanged data
            // gives dirty 18 and a skip if the composer is skipping, while changed data gives 20,
            // masked to 16, which renders.
            if (((dirty and 0x13) != 18 || !composer.skipping)) {
                // Only bits 0xe pass on, so dirty 20 hands MessageBar.show the value 4.
                MessageBar.show(data, null, null, composer, dirty and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
        })
        androidx.compose.runtime.internal.ComposableLambdaImpl(-1406416085, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
            if (!((changed and 3) != 2 || !composer.skipping)) {
                composer.skipToGroupEnd()
            }
        })
        androidx.compose.runtime.internal.ComposableLambdaImpl(566090785, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
            if (!((changed and 3) != 2 || !composer.skipping)) {
                composer.skipToGroupEnd()
            }
        })
    }

    /** Primary button actions */
    val primaryLambda: androidx.compose.runtime.internal.ComposableLambdaImpl = androidx.compose.runtime.internal.ComposableLambdaImpl(-1624772335, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if (!((changed and 3) != 2 || !composer.skipping)) {
            composer.skipToGroupEnd()
        }
    })

    /** Secondary button actions */
    val secondaryLambda: androidx.compose.runtime.internal.ComposableLambdaImpl = androidx.compose.runtime.internal.ComposableLambdaImpl(939725476, false, { data: MessageData, composer: androidx.compose.runtime.Composer, changed: Int ->
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(data)) 4 else 2
        }
        if (((dirty and 0x13) != 18 || !composer.skipping)) {
            MessageBar.show(data, null, null, composer, dirty and 0xe)
        } else {
            composer.skipToGroupEnd()
        }
    })

    /** Tertiary button actions */
    val tertiaryLambda: androidx.compose.runtime.internal.ComposableLambdaImpl = androidx.compose.runtime.internal.ComposableLambdaImpl(-1341284559, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if (!((changed and 3) != 2 || !composer.skipping)) {
            composer.skipToGroupEnd()
        }
    })
}
