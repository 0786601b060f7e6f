package route

/**
 * Destinations of AuthActivity's nav host. One travels in the activity's ROUTE extra (hence
 * java.io.Serializable); its route string is the NavHost destination. ConsentWall is drawn
 * without the NavHost.
 */
sealed class TabContent(val route: String) : java.io.Serializable {

    /** Registration flow opened on its registration form; the default when no ROUTE extra is given. */
    object Start : TabContent("start") {
        private fun readResolve(): Any = Start
    }

    /** Registration flow opened on email sign-in. */
    data class SignInEmailRoute(val email: String) : TabContent("sign_in_email")

    /** Password reset, opened from the sign-in form. */
    object ResetPassword : TabContent("reset_password") {
        private fun readResolve(): Any = ResetPassword
    }

    /** Consent wall for the model in the activity's KEY_CONSENT_WALL_MODEL extra. */
    object ConsentWall : TabContent("consent_wall") {
        private fun readResolve(): Any = ConsentWall
    }
}
