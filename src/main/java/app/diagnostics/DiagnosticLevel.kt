package app.diagnostics

/**
 * How serious a diagnostic report is.
 */
enum class DiagnosticLevel {
    ERROR,
    WARNING,
    INFO,
}
