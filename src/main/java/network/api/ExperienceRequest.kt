package network.api

import kotlinx.serialization.Serializable

/**
 * Body of v1/experiences: the view whose placements are asked for, the caller's attributes (privacy
 * keys and the page-init time removed, the colour mode added) and the privacy controls, if any.
 */
@Serializable
data class ExperienceRequest(
    val viewName: String,
    val attributes: Map<String, String?>,
    val privacyControl: PrivacyControl? = null,
)
