package analytics

/**
 * The way a user signs in or registers, as the auth analytics report it (by name).
 */
enum class AuthStep {
    EMAIL,
    PHONE,
    GOOGLE,
    FACEBOOK,
    ONETIME,
    MFA,
}
