/*
 * Holds the callbacks and state that drive a text cell, copied once from a mutable
 * RenderingBuilder. The builder defaults to no-op handlers, a null link listener and an empty
 * TextCellState. toBuilder copies everything back, so a caller can change some fields and build a
 * new rendering.
 */
package textcell

import analytics.model.SourceType
import analytics.model.ViewSizeMode
import app.ui.compose.ActionLambda
import callbacks.ComposableLambda4
import kotlin.jvm.functions.Function3

internal class TextCellRendering(builder: RenderingBuilder) {
    val onTextClick: (String) -> Unit = builder.onTextClick
    /**
     * When null, MessageLinkSpan falls back to the URL span's own click.
     */
    val linkClickListener: ActionLambda? = builder.linkClickListener
    val onAttachmentClick: Function3<String, String, SourceType, Unit> = builder.onAttachmentClick
    val onLinkLongPress: (String, String) -> Unit = builder.onLinkLongPress
    val onCopyText: (String) -> Unit = builder.onCopyText
    val onActionClick: ComposableLambda4<String, ViewSizeMode, String, SourceType, Unit> = builder.onActionClick
    val state: TextCellState = builder.state

    /**
     * Gives a rendering with every builder default.
     */
    constructor() : this(RenderingBuilder())

    /**
     * Fields are read only when a rendering is constructed, so changing the builder afterwards
     * leaves existing renderings unchanged.
     */
    class RenderingBuilder {
        var onTextClick: (String) -> Unit = {}
        var linkClickListener: ActionLambda? = null
        var onAttachmentClick: Function3<String, String, SourceType, Unit> = NoOpTripleHandler()
        var onLinkLongPress: (String, String) -> Unit = { _, _ -> }
        var onCopyText: (String) -> Unit = {}
        var onActionClick: ComposableLambda4<String, ViewSizeMode, String, SourceType, Unit> = NoOpQuadHandler()
        var state: TextCellState = TextCellState()
    }

    /**
     * All callbacks and the state are carried over.
     */
    fun toBuilder(): RenderingBuilder {
        val builder = RenderingBuilder()
        builder.onTextClick = onTextClick
        builder.linkClickListener = linkClickListener
        builder.onAttachmentClick = onAttachmentClick
        builder.onLinkLongPress = onLinkLongPress
        builder.onCopyText = onCopyText
        builder.onActionClick = onActionClick
        builder.state = state
        return builder
    }
}
