/*
 * The search screen gets its Hilt view model, collects its UI state for rendering and forwards the
 * model's one-off navigation and error events to the caller's callbacks. SearchContent creates the
 * focus requester, asks for focus and the keyboard once on entry, and places the top bar and the
 * content inside a Scaffold. SectionHeader stacks a title and a subtitle below a fixed-height gap.
 * The preview lays out an empty list with the screen's padding and spacing.
 */
package events.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import app.checkout.ui.Colors
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

@Composable
fun EventSearchScreen(
    modifier: Modifier = Modifier,
    onNavigateToSrp: (EventNavigationParams) -> Unit,
    onBack: () -> Unit,
    onError: ((Throwable) -> Unit)?
) {

    // Obtain the ViewModel and observe its UI state
    val viewModel = hiltViewModel<EventSearchViewModel>()
    // Each new UiState triggers recomposition; until the model's combined flow emits, the value is
    // the default UiState() given to stateIn.
    val uiState by viewModel.uiState.collectAsState()

    // Listen to events
    LaunchedEffect(Unit) {
        // The effect starts once when the screen enters composition and is cancelled when it
        // leaves. The shared flow keeps no replay, so events emitted while nothing collects are
        // not delivered later.
        viewModel.resultsFlow
            .collect { event ->
                when (event) {
                    is EventSearchViewModel.SearchEvent.NavigateToSrp -> {
                        onNavigateToSrp(event.params)
                    }
                    is EventSearchViewModel.SearchEvent.Error -> {
                        // With a null onError, error events are consumed and dropped.
                        onError?.invoke(event.throwable)
                    }
                }
            }
    }

    // search only stores the text, and the debounced query flow in the model runs the lookup.
    // onEventSelected finds the backing event by the item's index in the current results.
    SearchContent(
        uiState = uiState,
        onQueryChange = viewModel::search,
        onItemClick = viewModel::onEventSelected,
        onBack = onBack,
    )
}


@Composable
private fun SearchContent(
    uiState: EventSearchViewModel.UiState,
    onQueryChange: (String) -> Unit,
    onItemClick: (EventListItem) -> Unit,
    onBack: () -> Unit
) {
    // remember keeps one requester across recompositions, so the request below targets the node
    // the content attaches it to.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Focus the search field and show the keyboard when the screen opens
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        // The controller can be null, in which case no keyboard is requested.
        keyboardController?.show()
    }

    // Status bar insets pad the whole Scaffold, and innerPadding still has to be applied by the
    // content so it clears the top bar.
    Scaffold(
        modifier = Modifier
            .background(Colors.Surface2.surface)
            .windowInsetsPadding(WindowInsets.statusBars),
        topBar = { EventSearchTopBar(onBack = onBack) },
    ) { innerPadding ->
        EventSearchScreenContent(
            uiState = uiState,
            onItemClick = onItemClick,
            onQueryChange = onQueryChange,
            focusRequester = focusRequester,
            paddingValues = innerPadding,
        )
    }

}

@Composable
internal fun SectionHeader(title: String, subtitle: String,  modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = Dimens.paddingMedium)
            
    ) {
        // A fixed 143 dp gap pushes the title down by the same amount on every screen size.
        Spacer(modifier = Modifier.fillMaxWidth().height(143.dp))
        Text(
            text = title,
            modifier = Modifier.padding(bottom = Dimens.spacingSmall),
            style = Typography.HeadlineStyles.headlineLargeEmphasisStyle,
            color = ThemeColors.primaryBrandColor
        )
        // TextAlign.Center centers lines within this Text's own width, while the Column keeps its
        // children start-aligned.
        Text(
            text = subtitle,
            color = ThemeColors.secondaryBrandColor,
            textAlign = TextAlign.Center,
            style = Typography.titleTextStyle
        )
    }
}

/**
 * Composable function that displays a preview of the event list layout.
 */
@Preview
@Composable
internal fun EventSearchPreview() {
    LazyColumn(
        modifier = Modifier.padding(Dimens.paddingMedium),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
    }
}
