package textcell

import callbacks.ResultCallback
import analytics.model.SourceType

/**
 * Default attachment-click handler; ignores every argument and does nothing.
 */
class NoOpTripleHandler : ResultCallback<String, String, SourceType, Unit> {
    override fun invoke(
        sourceArticleId: String,
        attachmentID: String,
        sourceType: SourceType
    ) {}
}
