/*
 * Holds one shared divider composable, a 2 dp line in the divider color, which tabRow passes as
 * the row's divider.
 */
package app.wallet2

import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.BorderColors

internal object TabIndicatorSingletons {
    /**
     * Because it is stored once in an object, every recomposition receives the same lambda
     * instance.
     */
    val indicatorLambda: @Composable () -> Unit =
        object : @Composable () -> Unit {
            @Composable
            override fun invoke() {
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier,
                    height = 2.dp,
                    color = BorderColors.dividerColor
                )
            }
        }
}
