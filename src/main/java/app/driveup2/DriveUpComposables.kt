/*
 * Holds four composable lambdas, each with its own key, taking an h_2 scope, a Composer and an
 * int. Each calls skipToGroupEnd only when the composer is skipping and i masked by 17 equals 16.
 */
package app.driveup2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import s0.h_2

object DriveUpComposables {
    /**
     * Arguments are the group key, distinct per lambda, then false for untracked.
     */
    val cardContent: ComposableLambdaImpl = ComposableLambdaImpl(
        195741285,
        false,
        { scope: h_2, composer: Composer, i: Int ->
            if ((i and 17) == 16 && composer.skipping) {
                // With i = 16, 16 and 17 gives 16, so a skipping composer skips; i = 17 fails the
                // test.
                composer.skipToGroupEnd()
            }
        }
    )

    val SuffixText: ComposableLambdaImpl = ComposableLambdaImpl(
        1491810324,
        false,
        { scope: h_2, composer: Composer, i: Int ->
            if ((i and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    )

    val SlotText: ComposableLambdaImpl = ComposableLambdaImpl(
        1108803867,
        false,
        { scope: h_2, composer: Composer, i: Int ->
            if ((i and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    )

    val NotificationText: ComposableLambdaImpl = ComposableLambdaImpl(
        -1882873972,
        false,
        { scope: h_2, composer: Composer, i: Int ->
            if ((i and 17) == 16 && composer.skipping) {
                // Same mask test as the lambdas above.
                composer.skipToGroupEnd()
            }
        }
    )
}
