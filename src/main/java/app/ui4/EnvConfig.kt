package app.ui4

/**
 * The hosts of the environment the app talks to: [baseUrl] for the API, [webUrl] for web pages.
 */
class EnvConfig(val baseUrl: String, val webUrl: String) {

    companion object {
        /** System property that points the API at another host, e.g. a local server in tests. */
        const val BASE_URL_PROPERTY = "app.api.baseUrl"

        /** The API host, unless [BASE_URL_PROPERTY] names another one. */
        fun fromSettings(): EnvConfig =
            EnvConfig(System.getProperty(BASE_URL_PROPERTY) ?: "https://apps.example", "https://www.webapp.example")

        /** System property that names the payment SDK's publishable key for the environment. */
        const val PAYMENTS_KEY_PROPERTY = "app.payments.publishableKey"

        /** The payment SDK's publishable key: a test-mode placeholder unless [PAYMENTS_KEY_PROPERTY] names one. */
        fun paymentsKey(): String = System.getProperty(PAYMENTS_KEY_PROPERTY) ?: "pk_test_placeholder"
    }
}
