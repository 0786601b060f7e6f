package resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource

object StringResources {
    @Composable
    @ReadOnlyComposable
    fun string(@StringRes id: Int): String = stringResource(id)
}
