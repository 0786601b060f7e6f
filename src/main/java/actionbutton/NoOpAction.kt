/*
 * Serves as ActionButtonConfig's default onAction; it ignores all four arguments and only reads a
 * debug flag.
 */
package actionbutton

import app.bridge.DebugFlags
import analytics.model.SourceType
import analytics.model.ViewSizeMode

class NoOpAction : (String, ViewSizeMode, String, SourceType) -> Unit {
    override fun invoke(
        text: String,
        size: ViewSizeMode,
        fallback: String,
        sourceType: SourceType
    ) {
        DebugFlags.enableDebug
    }
}
