package network.diagnostic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class for diagnostic network requests.
 *
 * @param code A code identifying the diagnostic event.
 * @param stackTrace The stack trace of the error.
 * @param severity The severity of the event (INFO, WARNING, ERROR).
 * @param additionalInformation Optional key-value pairs for additional context (default is empty).
 */
@Serializable
@SerialName("com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest")
public data class NetworkDiagnosticRequest(
    val code: String,
    val stackTrace: String,
    val severity: NetworkSeverity,
    val additionalInformation: Map<String, String> = emptyMap(),
)
