package repository

import app.diagnostics.DiagnosticLevel
import app.diagnostics.DiagnosticType

/**
 * Reports the offers SDK's own failures to its server, tied to a page when one is known.
 */
interface DiagnosticRepository {
    suspend fun log(
        type: DiagnosticType,
        message: String?,
        level: DiagnosticLevel = DiagnosticLevel.ERROR,
        pageId: String? = null,
    )
}
