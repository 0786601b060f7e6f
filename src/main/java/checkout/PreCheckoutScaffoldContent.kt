/*
 * Draws the pre-checkout large top app bar in the success colour, with the loaded title and
 * subtitle, a close button and an info button. The caller passes the font scale, title alpha and
 * scroll behaviour, so the bar's height, title fade and collapsing follow the surrounding screen.
 * Close runs the session timing handler, and info passes the current listing to onSpaceSelected.
 */
package checkout

import com.soldevex.jp.R

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import app.booking.DispatchFunction0
import header.HeaderText
import app.precheckout.PreCheckoutViewModel
import theme.successColor

/**
 * The object only groups this composable and keeps no state of its own.
 */
internal object PreCheckoutContent {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PreCheckoutScaffoldContent(
        fontScale: Float,
        scrollBehavior: TopAppBarScrollBehavior,
        titleAlpha: Float,
        state: PreCheckoutViewModel.UiState.Loaded,
        sessionTimingHandler: DispatchFunction0,
        context: Context,
        actionDescription: String,
        viewModel: PreCheckoutViewModel,
        onSpaceSelected: (JpListing) -> Unit
    ) {
        // Both containers use the same colour, so the bar does not change colour when content
        // scrolls under it.
        val colors = TopAppBarDefaults.largeTopAppBarColors(
            containerColor = successColor,
            scrolledContainerColor = successColor
        )
        // The expanded height scales with fontScale. For example, at 1.5 the bar is one and a half
        // times the default large height, which leaves room for a wrapping title.
        LargeTopAppBar(
            title = {
                HeaderText(
                    Modifier.alpha(titleAlpha).clearAndSetSemantics { contentDescription = state.title },
                    state.title,
                    state.subtitle,
                    // Large fonts may wrap the title over several lines
                    maxLines = if (fontScale >= 1.5) Int.MAX_VALUE else 1
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = { sessionTimingHandler.invoke() },
                    modifier = Modifier.semantics { contentDescription = context.getString(R.string.close) }
                ) {
                    // The button already carries the localized close label, so the icon is hidden
                    // from accessibility.
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            },
            actions = {
                IconButton(
                    onClick = { onSpaceSelected(state.jpListing) },
                    modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = actionDescription }
                ) {
                    // The button's merged semantics carry actionDescription, so the icon needs no
                    // description of its own.
                    Icon(Icons.Outlined.Info, contentDescription = null)
                }
            },
            expandedHeight = TopAppBarDefaults.LargeAppBarExpandedHeight * fontScale,
            colors = colors,
            scrollBehavior = scrollBehavior
        )
    }
}
