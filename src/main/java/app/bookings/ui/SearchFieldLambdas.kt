/*
 * Three nested slot lambdas for a search icon. leadingContent removes the minimum touch target and
 * renders trailingContent. trailingContent is a DEFAULT_ICON_SIZE button with an empty click
 * handler that draws placeholderContent. placeholderContent is the search icon itself, tinted with
 * the secondary text colour.
 */
package app.bookings.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import ui.searchIcon as SearchIcon

object SearchFieldLambdas {

    val placeholderContent: @Composable () -> Unit = {
        Icon(
            imageVector = SearchIcon,
            contentDescription = "search",
            modifier = Modifier.padding(start = Dimens.iconPadding),
            tint = ThemeColors.textSecondary
        )
    }

    /**
     * The click handler does nothing, so the button only frames the icon at the shared size.
     */
    val trailingContent: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            modifier = Modifier.size(DEFAULT_ICON_SIZE),
            content = placeholderContent
        )
    }

    val leadingContent: @Composable () -> Unit = {
        // Drops the minimum touch target so the search button stays compact
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
            content = trailingContent
        )
    }
}
