/*
 * Provides shared composable lambdas for the vehicle listing sheet: an empty slot, a close icon,
 * and spacer items shaped for LazyColumn item(content = ...).
 */
package app.vehicles.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.searchparking.theme.Dimens
import ui.CloseIcons

object ListingLambdas {
    /**
     * Draws nothing, so passing it as a sheet's dragHandle leaves no handle visible.
     */
    val topBarLambda: @Composable (() -> Unit) = @Composable { }

    val closeIconLambda: @Composable (() -> Unit) = @Composable {
        Icon(CloseIcons.close, "close")
    }

    /**
     * The LazyItemScope receiver lets this be passed straight to item(content = ...).
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.itemSpacing))
    }

    val spacerItemBLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.itemSpacing))
    }
}
