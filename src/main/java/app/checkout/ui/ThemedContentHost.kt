/*
 * Hosts checkout content inside a scaffold styled with theme colors. render wraps the given
 * content in ContentLayout, remembers that wrapper under a fixed key, and passes it to
 * ScaffoldLayout.show together with a ScaffoldColors set and ContainerMapper.style. All of this
 * runs inside a restart group so recomposition can rerun render with the same arguments.
 */
package app.checkout.ui

import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableLambdas
import androidx.compose.ui.graphics.Color
import app.compose.lambdas.ScaffoldColors
import app.compose.lambdas.ScaffoldLayout
import androidx.compose.runtime.Composer
import theme.ThemeAccentColors
import theme.ThemeBaseColors
import theme.ThemeColorExtras
import theme.ThemeColorSet
import theme.ThemeTextColors

fun render(content: ComposableLambda, composer: Composer?, changed: Int) {
    // A null composer throws here, before any group is started.
    val restartComposer = composer!!.startRestartGroup(2096759560)
    // When the low two bits of changed equal 2 and skipping is allowed, the scaffold is not
    // re-emitted.
    if ((changed and 3) == 2 && restartComposer.isSkipping()) {
        restartComposer.skipToGroupEnd()
    } else {
        // Several ScaffoldColors slots share theme values: accent fills slots 3 and 5, soft fills
        // 4 and 6, and strong fills 1 and 8, so changing one theme value changes each slot that
        // uses it.
        ScaffoldLayout.show(
            ScaffoldColors.create(
                ThemeBaseColors.base,        // 0
                ThemeColorExtras.strong,     // 1
                ThemeColorSet.main,          // 2
                ThemeAccentColors.accent,    // 3
                ThemeColorExtras.soft,       // 4
                ThemeAccentColors.accent,    // 5
                ThemeColorExtras.soft,       // 6
                ThemeTextColors.text,        // 7
                ThemeColorExtras.strong,     // 8
                Color.White,            // 9
                -1086447652                  // 10
            ),
            null,
            ContainerMapper.style,
            ComposableLambdas.rememberLambda(-737678924, ContentLayout(content), restartComposer),
            restartComposer,
            3456
        )
    }
    // endRestartGroup returns null when nothing needs a restart; otherwise the stored RestartBlock
    // receives the same content and changed value.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RestartBlock(changed, 0, content)
    }
}
