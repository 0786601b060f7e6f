/*
 * Four-argument handler that ignores its arguments, used as the builder's default action click
 * callback.
 */
package textcell

import callbacks.ComposableLambda4
import analytics.model.SourceType
import analytics.model.ViewSizeMode

class NoOpQuadHandler : ComposableLambda4<String, ViewSizeMode, String, SourceType, Unit> {
    override fun invoke(
        sourceArticleId: String,
        viewSizeMode: ViewSizeMode,
        buttonText: String,
        sourceType: SourceType
    ) {}
}
