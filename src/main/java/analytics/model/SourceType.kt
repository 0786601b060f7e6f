package analytics.model

/**
 * Where a conversation item comes from: a bot reply, a survey, or an ordinary message. [value] is
 * the name the conversation engine sends; events report [analyticValue].
 */
enum class SourceType(val value: String) {
    BOT("bot"),
    SURVEY("survey"),
    MESSAGE("message");

    val analyticValue: String
        get() = value

    companion object {
        /** The type with this engine value, or null for a value that names none. */
        @JvmStatic
        fun fromValue(value: String?): SourceType? = entries.firstOrNull { it.value == value }

        @JvmStatic
        fun getSourceTypeByValue(value: String?): SourceType? = fromValue(value)
    }
}
