package message

/**
 * Whether the user opens messaging for the first time in this session or comes back to it.
 */
enum class VisitType {
    NEW,
    REPEAT,
}
