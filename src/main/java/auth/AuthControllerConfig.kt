package auth

/**
 * How a sign-in completes: a guest account whose access token is to be merged into the account
 * signed in to, and whether the sign-in finishes a partial account's registration.
 */
data class AuthControllerConfig(
    val mergingAccessToken: String? = null,
    val partialAccReg: Boolean = false,
)
