/*
 * Three-argument handler that does nothing, used as the default attachment click callback.
 */
package textcell

import kotlin.jvm.functions.Function3
import analytics.model.SourceType

class NoOpTripleHandler : Function3<String, String, SourceType, Unit> {
    override fun invoke(
        sourceArticleId: String,
        attachmentID: String,
        sourceType: SourceType
    ) {}
}
