package app.mfa

/**
 * What the MFA screen needs to complete a sign-in: the account's email, the open challenge, and
 * how the sign-in completes (guest account to merge, partial registration).
 */
data class MfaData(
    val email: String,
    val challengeId: String,
    val mergingAccessToken: String? = null,
    val partialAccReg: Boolean = false,
)
