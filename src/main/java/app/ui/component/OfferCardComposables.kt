/*
 * Shows a WhenComponent only when the model has a response option. Its event callback reads that
 * option again and, if it is still present, sends a ResponseButtonSelected event with the option,
 * the model's open target and a false flag.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import offer.event.UiEvent
import ui.model.ResponseButtonUiModel
import ui.model.ViewportInfo

@Composable
fun OfferCard(
    uiModel: ResponseButtonUiModel,
    width: Long,
    index: Int,
    componentState: ViewportInfo,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier,
) {
    // When responseOption is null, nothing is composed and no event can be sent.
    if (uiModel.responseOption != null) {
        WhenComponent(
            uiModel = uiModel,
            width = width,
            index = index,
            componentState = componentState,
            onEventSent = onEventSent,
            onEvent = {
                uiModel.responseOption?.let { option ->
                    onEventSent(
                        UiEvent.ResponseButtonSelected(
                            response = option,
                            linkTarget = uiModel.openTarget,
                            false,
                        )
                    )
                }
            },
            modifier = modifier,
        )
    }
}
