package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What choosing a response option does: open its URL, or only record the answer. */
@Serializable
@SerialName("com.raltetia.network.model.NetworkAction")
enum class NetworkAction { Url, CaptureOnly }
