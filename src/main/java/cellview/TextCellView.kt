package cellview

import textcell.TextCellState

/** A text cell of the message log: the colours it draws its text and bubble with. */
interface TextCellView {
    val textColor: Int?
    val backgroundColor: Int?

    companion object {
        /**
         * The cell's next state: the entry's text, in the cell's colours where it has them (the
         * state's own colours otherwise); every other field is kept.
         */
        internal fun updateRendering(host: TextCellHost, cellView: TextCellView, state: TextCellState): TextCellState =
            state.copy(
                messageText = host.messageText,
                textColor = cellView.textColor ?: state.textColor,
                backgroundColor = cellView.backgroundColor ?: state.backgroundColor,
            )
    }
}
