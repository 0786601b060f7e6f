/*
 * Shows a highlight card above an auto-advancing carousel of messages, both fed by one
 * lifecycle-aware UI state from a Hilt view model. IterableSection reads that state, stops early
 * when the section is disabled, and passes the highlight and carousel content to two state
 * composables. Each state composable shows a loading skeleton for Empty, nothing for Error, and
 * its card or carousel for Success with usable data. Link callbacks are tagged with a
 * HighlightType on the way down, and view events fire from LaunchedEffect blocks keyed on the
 * shown data.
 */
package app.compose.ui

import com.soldevex.jp.R

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checkout.ui.Typography
import app.compose.skeleton.skeletonBrush
import app.compose.ui.IterableSectionViewModel.Content
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import home.viewmodel.HighlightType
import iterable.messages.IterableMessage
import kotlinx.coroutines.delay

@Composable
fun ItemsState(
    state: IterableSectionViewModel.Content<List<IterableMessage>?>,
    onDeepLink: (String, HighlightType) -> Unit,
    onView: (HighlightType) -> Unit
) {
    when (state) {
        is Content.Empty -> {
            LoadingSkeleton()
        }

        is Content.Error -> {
            // No-op
        }

        is Content.Success -> {
            val messages = state.data
            // A null or empty list renders nothing, so a successful load with no messages takes no
            // space, while Empty still shows the skeleton.
            if (!messages.isNullOrEmpty()) {
                // The carousel's link callback takes only the link, so the highlight type is fixed
                // to ITERABLE_DIVE_DEEPER here.
                IterableCarousel(
                    items = messages,
                    onDeepLink = { link -> onDeepLink(link, HighlightType.ITERABLE_DIVE_DEEPER) },
                    onView = onView
                )
            }
        }
    }
}

@Composable
fun HighlightCard(
    message: IterableMessage,
    onDeepLink: (String, HighlightType) -> Unit,
    onView: (HighlightType) -> Unit,
) {
    // Keyed on the message, so the view event fires once when the card enters composition and
    // again only when a different message arrives, not on every recomposition.
    LaunchedEffect(message) {
        onView(HighlightType.ITERABLE_HIGHLIGHT)
    }
    Column(
        modifier = Modifier,
    ) {
        Text(
            text = stringResource(R.string.highlights),
            modifier = Modifier.padding(bottom = Dimens.titleBottomPadding),
            color = ThemeColors.primaryBrandColor,
            style = Typography.headlineLargeBold,
        )
        // A click whose link is null is dropped, so onDeepLink only ever receives a non-null link.
        MessageCard(
            iterableMessage = message,
            onClick = { link -> link?.let { onDeepLink(it, HighlightType.ITERABLE_HIGHLIGHT) } },
        )
    }
}

@Composable
fun HighlightCardState(
    state: IterableSectionViewModel.Content<IterableMessage?>,
    onDeepLink: (String, HighlightType) -> Unit,
    onView: (HighlightType) -> Unit,
) {
    when (state) {
        is Content.Empty -> {
            LoadingSkeleton()
        }

        is Content.Error -> {
            // No-op
        }

        is Content.Success -> {
            val message = state.data
            // A successful load with no message shows no card and no skeleton.
            if (message != null) {
                HighlightCard(message = message, onDeepLink = onDeepLink, onView = onView)
            }
        }
    }
}

@Composable
fun IterableCarousel(
    items: List<IterableMessage>,
    delay: Long = 3000L,
    onDeepLink: (String) -> Unit,
    onView: (HighlightType) -> Unit
) {
    // Returning before the pager state is created keeps pageCount above zero, so the modulo in the
    // scroll loop never divides by zero.
    if (items.isEmpty()) return

    val pagerState = rememberPagerState(
        pageCount = { items.size }
    )

    // Auto-scrolling pauses while the user drags the pager
    val isPaused = pagerState.interactionSource.collectIsDraggedAsState()

    // Reports one view per distinct items list, independent of which page is visible or how often
    // the pager scrolls.
    LaunchedEffect(items) {
        onView(HighlightType.ITERABLE_DIVE_DEEPER)
    }

    // Keying on the drag flag cancels this coroutine when a drag starts and starts a fresh one
    // when it ends, so the full delay is waited again after each drag.
    LaunchedEffect(pagerState, isPaused.value) {
        if (!isPaused.value) {
            while (true) {
                delay(delay)
                // The index wraps around: with 3 pages and page 2 showing, (2 + 1) % 3 = 0 scrolls
                // back to the first page.
                val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
                pagerState.animateScrollToPage(nextPage)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        Text(
            text = stringResource(R.string.dive_deeper),
            modifier = Modifier.padding(bottom = Dimens.titleBottomPadding),
            color = ThemeColors.primaryBrandColor,
            style = Typography.headlineLargeBold,
        )

        // Each page shows exactly one message, the one at its index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) { page ->
            with(CarouselPageContent(
                items = items,
                onLinkClick = onDeepLink
            )) { invoke(page) }
        }

        Row(
            modifier = Modifier
                .padding(top = Dimens.indicatorTopPadding, bottom = Dimens.titleBottomPadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // One dot is drawn per page; the dot for the current page grows from 4 dp to 6 dp with
            // animation and turns dark gray, and the rest stay white.
            for (iteration in 0 until pagerState.pageCount) {
                val isSelected: Boolean = pagerState.currentPage == iteration
                val indicatorSize by animateDpAsState(
                    targetValue = if (isSelected) 6.dp else 4.dp,
                    label = ""
                )
                Box(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(indicatorSize)
                        .clip(CircleShape)
                        .background(if (isSelected) Color.DarkGray else Color.White)
                )
            }

        }
    }
}

@Composable
fun LoadingSkeleton() {
    // The skeleton fills a fixed 176 dp block: a 104 dp bar, then an 18 dp line and a 14 dp line
    // whose end padding of 100 dp and 150 dp makes them stop short.
    Column(
        modifier = Modifier
            .height(176.dp)
            .fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(104.dp)
                .background(skeletonBrush())
        )

        Box(
            modifier = Modifier
                .padding(start = Dimens.skeletonPadding, top = Dimens.skeletonPadding, end = 100.dp)
                .fillMaxWidth()
                .height(18.dp)
                .background(skeletonBrush())
        )

        Box(
            modifier = Modifier
                .padding(
                    start = Dimens.skeletonPadding,
                    top = 4.dp,
                    end = 150.dp,
                    bottom = Dimens.skeletonPadding
                )
                .fillMaxWidth()
                .height(14.dp)
                .background(skeletonBrush())
        )
    }
}

@Composable
fun IterableSection(
    modifier: Modifier,
    onDeepLink: (String, HighlightType) -> Unit,
    onView: (HighlightType) -> Unit
) {
    // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, so callers in the
    // same owner share one instance and its state.
    val iterableSectionViewModel: IterableSectionViewModel = hiltViewModel()
    val uiState by iterableSectionViewModel.uiState.collectAsStateWithLifecycle()
    // Returning before the Column means a disabled section takes no space at all, spacer included.
    if (!uiState.isEnabled) return
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(vertical = 8.dp),
    ) {
        HighlightCardState(uiState.highlightContent, onDeepLink, onView)
        // The spacer is always placed, so a highlight in the Error state still leaves a 24 dp gap
        // above the carousel.
        Spacer(modifier = Modifier.height(24.dp))
        ItemsState(uiState.carouselContent, onDeepLink, onView)
    }

}
