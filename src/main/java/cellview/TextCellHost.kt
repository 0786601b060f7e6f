package cellview

/** A message-log entry that a text cell shows: the text it carries. */
interface TextCellHost {
    val messageText: String
}
