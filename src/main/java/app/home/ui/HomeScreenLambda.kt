/*
 * Holds the home top bar and the primary section's search bar. The title shows only while
 * showTitle is true, and the search bar wires two remembered setters onto the section's visibility
 * flag.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.header.TitleTopBar
import app.homepage.HomeSearchBar
import home.viewmodel.HomeViewModel

@Composable
internal fun HomeScreenLambda(
    onBackClicked: () -> Unit,
    showTitle: State<Boolean>,
) {
    TitleTopBar(
        title = if (showTitle.value) stringResource(2132084766) else "",
        onNavigationClick = onBackClicked
    )
}

// Search bar shown in the primary section; a submitted query or a focus change updates the section's visibility.
@Composable
internal fun HomeScreenSearchContent(
    viewModel: HomeViewModel,
    visible: MutableState<Boolean>,
) {
    HomeSearchBar(
        null,
        HomeScreenSingletons.searchIcon,
        { viewModel.onSearchSuggestionClicked(it) },
        remember { BooleanStateSetter(visible, forString = true) },
        remember { FocusStateSetter(visible, fromFocusState = false) }
    )
}
