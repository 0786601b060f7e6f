package resources

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object PainterResources {
    @Composable
    fun painter(@DrawableRes id: Int): Painter = painterResource(id)
}
