/*
 * Holds one composable lambda that, unless skipping, passes c_2.a's result for a fixed id to
 * D2_2.a with an empty string.
 */
package app.driveup2

import O1.c_2
import S0.D2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

object DriveUpIconComposables {
    val iconContent: ComposableLambdaImpl = ComposableLambdaImpl(
        -902757162,
        false,
        { composer: Composer, i: Int ->
            if ((i and 3) == 2 && composer.skipping) {
                // Mask 3 keeps two low bits: i = 2 can skip, i = 3 draws.
                composer.skipToGroupEnd()
            } else {
                D2_2.a(
                    c_2.a(2131231181, composer, 0),
                    "", null, 0L, composer, 0x30, 12
                )
            }
        }
    )
}
