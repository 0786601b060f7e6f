package ui.model

/**
 * What a response button does: open its URL, or only record the response.
 */
enum class ButtonMapper {
    Url,
    CaptureOnly,
}
