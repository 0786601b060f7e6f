package app.messaging5

/**
 * An entry of a conversation's message log, as the conversation screen lists it; its kinds come with the
 * screen's files that build and render them.
 */
sealed class ListItem
