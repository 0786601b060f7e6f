/*
 * Freezes a mutable Builder's callbacks and state into read-only properties when constructed, so
 * later changes to that Builder do not reach an existing config.
 */
package actionbutton

import analytics.model.SourceType
import analytics.model.ViewSizeMode

class ActionButtonConfig(builder: Builder) {
    val onClick: (String, String, SourceType) -> Unit = builder.onClick
    val onLinkOpen: (String, String) -> Unit = builder.onLinkOpen
    val onAction: (String, ViewSizeMode, String, SourceType) -> Unit = builder.onAction
    val state: ActionButtonState = builder.state

    /**
     * With no arguments, the callbacks do nothing except that onAction defaults to NoOpAction, and
     * the state is a default ActionButtonState.
     */
    constructor() : this(Builder())

    class Builder {
        var onClick: (String, String, SourceType) -> Unit = { _, _, _ -> Unit }
        var onAction: (String, ViewSizeMode, String, SourceType) -> Unit = NoOpAction()
        var onLinkOpen: (String, String) -> Unit = { _, _ -> }
        var state: ActionButtonState = ActionButtonState()
    }
}
