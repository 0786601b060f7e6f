package app.pelnedor

import app.header.TopBarsKt
import ui.AppLogo

internal class ComposableContent(private val content: () -> Unit) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The top bar is skipped only when these change bits read 2 and composer.skipping holds.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TopBarsKt.TopBar(AppLogo, content, null, composer, 0)
        }
    }
}
