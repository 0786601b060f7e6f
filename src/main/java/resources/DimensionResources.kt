package resources

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

object DimensionResources {
    @Composable
    @ReadOnlyComposable
    fun dimension(@DimenRes id: Int): Dp = dimensionResource(id)
}
