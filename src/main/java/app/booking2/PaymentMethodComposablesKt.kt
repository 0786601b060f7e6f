/*
 * Builds the duration picker screen from DurationSelectorViewModel state. bindPaymentViewModel
 * collects the view model state and turns one-shot events into navigation or error callbacks. It
 * also reports loading to the caller and animates the content in once loading ends. The content is
 * a lazy list of PaymentOptionButton inside PaymentOptionRow, above the PaymentMethodLabelRow
 * summary. A tap sends its entry to viewModel.onDurationSelected, and both parts redraw from the
 * state the view model emits next, since neither keeps a selection of its own.
 */
package app.booking2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import checkout.ui.viewmodel.DurationSelectorViewModel
import effects.onStartEffect
import effects.singleEventSideEffect
import flows.singleEvents
import androidx.compose.ui.graphics.Color
import app.checkout.ui.Colors
import app.checkout.ui.Typography

/**
 * Payment option button
 * @param option AbstractEntry
 * @param index Int
 * @param itemCount Int
 * @param isSelected Boolean
 * @param onSelect Function1<AbstractEntry, Unit>
 */
@Composable
fun PaymentOptionButton(
    option: AbstractEntry,
    index: Int,
    itemCount: Int,
    isSelected: Boolean,
    onSelect: (AbstractEntry) -> Unit
) {
    // Selected buttons get a border and a white fill; unselected ones are transparent in both, and
    // the text style differs as well.
    val borderColor = if (isSelected) Colors.Surface2.surface else Color.Transparent
    val containerColor =
        if (isSelected) Color.White else Color.Transparent
    val textStyle =
        if (isSelected) Typography.headlineLargeBold else Typography.titleLarge

    // The last option uses a formatted label
    val text = if (index == itemCount - 1) {
        // With three entries, index 2 passes its label as a format argument to string resource
        // 2132084315, while indices 0 and 1 show the label unchanged. An empty list never reaches
        // this code.
        stringResource(2132084315, option.label)
    } else {
        option.label
    }

    // One shape is reused by border, background and clip, so all three share the same rounded
    // corners.
    val shape = RoundedCornerShape(
        dimensionResource(2131166224)
    )
    val hapticFeedback = LocalHapticFeedback.current

    Text(
        text = text,
        color = Colors.Overlay.textColor,
        textAlign = TextAlign.Center,
        style = textStyle,
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .border(1.dp, color = borderColor, shape = shape)
            .background(color = containerColor, shape = shape)
            .clip(shape = shape)
            .clickable {
                // The button does not mark itself selected; isSelected only changes when the
                // caller passes new state after onSelect.
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onSelect(option)
            }
            .padding(vertical = dimensionResource(2131166156))
            .wrapContentHeight()
    )
}

/**
 * Bind payment options
 * @param modifier Modifier
 * @param onNavigateToPayment Function2<String, String, Unit>
 * @param onShowLoader Function1<Boolean, Unit>
 * @param onError Function1<String, Unit>
 */
@Composable
fun bindPaymentViewModel(
    modifier: Modifier = Modifier,
    onNavigateToPayment: (String, String) -> Unit,
    onShowLoader: (Boolean) -> Unit,
    onError: (String) -> Unit
) {
    // hiltViewModel resolves the view model from the nearest ViewModelStoreOwner, so
    // recompositions reuse the same instance.
    val viewModel: DurationSelectorViewModel = hiltViewModel()

    // Reading .value during composition makes every state emission recompose this function.
    val uiState = viewModel.state.collectAsState().value
    // The transition state starts false, so the content begins hidden, and remember keeps one
    // instance so an animation in progress survives recomposition.
    val collectIsLoading = remember {
        MutableTransitionState(false)
    }

    onStartEffect {
        viewModel.onStart()
    }

    val listState = rememberLazyListState()

    val events = singleEvents(viewModel.events)

    // NavigateToPayment forwards its duration id and price; ShowError forwards its message.
    singleEventSideEffect(events, null) { event ->
        when (event) {
            is DurationSelectorViewModel.Event.NavigateToPayment ->
                onNavigateToPayment(event.durationId, event.price)

            is DurationSelectorViewModel.Event.ShowError ->
                onError(event.message)
        }
    }

    // This runs on every recomposition, not only when isLoading changes, so onShowLoader may
    // receive the same value many times.
    onShowLoader(uiState.isLoading)
    // Visibility is the inverse of loading: when isLoading goes from true to false, the target
    // becomes true and the enter animation plays.
    collectIsLoading.targetState = !uiState.isLoading

    // Enter waits 200 ms, then fades in over 150 ms while sliding up from half its height. Exit
    // fades out and slides down half its height within a 150 ms keyframes spec.
    val trueTransition = fadeIn(
        animationSpec = tween(durationMillis = 150, delayMillis = 200)
    ) + slideInVertically(
        animationSpec = tween(durationMillis = 150, delayMillis = 200),
        initialOffsetY = { it / 2 }
    )

    // The content is shown once loading has finished
    AnimatedVisibility(
        visibleState = collectIsLoading,
        enter = trueTransition,
        exit = fadeOut() + slideOutVertically(
            animationSpec = keyframes { durationMillis = 150 },
            targetOffsetY = { it / 2 }
        )
    ) {
        // weight(1f) lets the list take the height left over after the summary row, which keeps
        // its natural height below it.
        Column {
            PaymentOptionRow(
                modifier = Modifier.weight(1f),
                listState = listState,
                state = uiState,
                onPaymentInfoUpdate = { viewModel.onDurationSelected(it) }
            )
            PaymentMethodLabelRow(
                modifier = Modifier,
                state = uiState
            )
        }
    }
}

/**
 * Payment option row
 * @param modifier Modifier
 * @param listState LazyListState
 * @param state DurationSelectorViewModel.UiState
 * @param onPaymentInfoUpdate Function1<AbstractEntry, Unit>
 */
@Composable
fun PaymentOptionRow(
    modifier: Modifier,
    listState: LazyListState,
    state: DurationSelectorViewModel.UiState,
    onPaymentInfoUpdate: (AbstractEntry) -> Unit
) {
    // The same dimension pads both axes outside the list, and contentPadding adds vertical space
    // inside the scrolling area.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(2131166162),
                vertical = dimensionResource(2131166162)
            ),
        state = listState,
        contentPadding = PaddingValues(vertical = dimensionResource(2131166160))
    ) {
        // isSelected compares with ==, so a null selectedDuration marks nothing, and two equal
        // entries would both show as selected.
        itemsIndexed(state.durations) { index, option ->
            PaymentOptionButton(
                option = option,
                index = index,
                itemCount = state.durations.size,
                isSelected = option == state.selectedDuration,
                onSelect = onPaymentInfoUpdate
            )
        }
    }
}

/**
 * Summary of the selected option and its price, framed by dividers
 * @param modifier Modifier
 * @param state DurationSelectorViewModel.UiState
 */
@Composable
fun PaymentMethodLabelRow(
    modifier: Modifier,
    state: DurationSelectorViewModel.UiState
) {

    // The entry with id -1 gets special formatting. A null selection falls back to 0 and counts as
    // not special; for example, id -1 gives true, while id 5 or null gives false.
    val safeAmountSelected = state.selectedDuration
    val isDonationAmountSelected = (safeAmountSelected?.id ?: 0) == -1

    Column(modifier = modifier) {

        // The dividers above and below use the same horizontal inset as the row, so they line up
        // with its text.
        HorizontalDivider(
            modifier = Modifier.padding(
                horizontal = dimensionResource(2131166162)
            ),
            thickness = 1.dp,
            color = Colors.Border.borderDefault
        )

        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(2131166162),
                vertical = dimensionResource(2131166160)
            )
        ) {
            // weight(1f) gives this column the width left after the price text, which keeps the
            // price at the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(2132085041),
                    color = Colors.Overlay.textColor,
                    style = Typography.headlineLargeBold,
                )
                // For id -1 this uses the same format resource as the last list button. Otherwise
                // the raw label is used, and no selection gives an empty string.
                val label = if (isDonationAmountSelected) stringResource(
                    2132084315,
                    safeAmountSelected?.label ?: ""
                ) else safeAmountSelected?.label ?: ""
                // Whichever label was chosen is then wrapped by a second format resource.
                Text(
                    text = stringResource(2132083524, label),
                    modifier = Modifier.padding(top = dimensionResource(2131166163)),
                    color = Colors.Overlay.textSecondary,
                    style = Typography.titleLarge,
                )
            }

            // The price is wrapped by a format resource only for the id -1 entry and otherwise
            // shown as state.price.
            Text(
                text = if (isDonationAmountSelected) stringResource(
                    2132083523,
                    state.price
                ) else state.price,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = Colors.Overlay.textColor,
                style = Typography.headlineLargeBold,
            )
        }

        HorizontalDivider(
            modifier = Modifier.padding(
                horizontal = dimensionResource(2131166162)
            ),
            thickness = 1.dp,
            color = Colors.Border.borderDefault
        )
    }

}
