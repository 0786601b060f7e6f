/*
 * Renders a static link through WhenComponent, passing an action that sends a UrlSelection event
 * with the model's src and openTarget to onEventSent.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import offer.event.UiEvent
import ui.model.StaticLinkUiModel
import ui.model.ViewportInfo

@Composable
internal fun rowComponentWrapper(
    uiModel: StaticLinkUiModel,
    id: Long, state: Int, componentState: ViewportInfo,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) = WhenComponent(
    uiModel, id, state, componentState, onEventSent,
    { onEventSent(UiEvent.UrlSelection(uiModel.src, uiModel.openTarget)) },
    modifier
)
