/*
 * Lays out the duration screen in a constraint layout: the scroller at the top, an optional
 * message below it and the payment button pinned to the bottom. Duration clicks go to the view
 * model's onDurationClicked, and button clicks go to onNextClicked. The layout holds no state of
 * its own and is rebuilt from the UiState it receives.
 */
package app.booking2

import com.soldevex.jp.R

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import checkout.ui.viewmodel.DurationSelectorViewModel
import checkout.ui.viewmodel.DurationSelectorViewModel.UiState
import components.PrimaryButton

@Composable
fun DurationSelectorContent(
    state: UiState,
    listState: LazyListState,
    viewModel: DurationSelectorViewModel,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        val (scrollerRef, messageRef, buttonRef) = createRefs()
        DurationScroller(
            Modifier
                .constrainAs(scrollerRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // Without a message the scroller stretches down to the button.
                    if (state.isMessageHidden) {
                        bottom.linkTo(buttonRef.top)
                    } else {
                        bottom.linkTo(messageRef.top)
                    }
                    // fillToConstraints sizes the scroller to exactly the gap between the parent's
                    // top and the chosen bottom anchor, instead of to its content height.
                    height = Dimension.fillToConstraints
                }
                .semantics(properties = DurationScrollerSemantics),
            listState,
            state,
        ) { duration -> viewModel.onDurationClicked(duration) }
        // The message is composed only when its text is non-empty, while the scroller's bottom
        // anchor is chosen from isMessageHidden. The two must agree for the scroller to end
        // directly above a visible message.
        if (state.message.length > 0) {
            DurationMessage(
                Modifier.constrainAs(messageRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(buttonRef.top)
                },
                state,
            )
        }
        // PaymentAnchorConstraint pins the button to the parent's bottom, making it the edge that
        // the message and the scroller stack against.
        PrimaryButton(
            modifier = Modifier
                .constrainAs(buttonRef, PaymentAnchorConstraint)
                .padding(vertical = dimensionResource(R.dimen.payment_button_vertical_padding))
                .semantics(properties = NextPaymentSemantics),
            text = stringResource(R.string.payment_button),
            onClick = { viewModel.onNextClicked() },
        )
    }
}
