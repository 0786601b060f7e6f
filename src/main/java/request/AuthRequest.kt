package request

/**
 * The code a user entered for an open MFA challenge.
 */
data class AuthRequest(
    val mfaCode: String,
    val mfaChallengeId: String,
)
