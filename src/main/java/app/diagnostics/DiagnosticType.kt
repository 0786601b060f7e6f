package app.diagnostics

/**
 * What a diagnostic report is about.
 */
enum class DiagnosticType {
    EXECUTE,
    NOT_INITIALIZED,
}
