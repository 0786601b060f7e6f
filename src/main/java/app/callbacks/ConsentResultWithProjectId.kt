package app.callbacks

import app.account.ConsentWallModel

/**
 * What the consent wall reports when it closes: its result code and the wall model with the
 * consents as the user left them (null when the wall gave none back).
 */
data class ConsentResultWithProjectId(
    val result: Int,
    val consentWallModel: ConsentWallModel?,
)
