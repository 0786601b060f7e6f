/*
 * Holds four flags describing a registration context; as a data class it compares, hashes and
 * copies by these values.
 */
package app.config

data class RegistrationIntentConfig(
	val isPartialAccountRegistration: Boolean,
	val isDriveUpFlowRegistration: Boolean,
	val autoStandardConsent: Boolean,
	val isCheckoutFlow: Boolean
) {
	/**
	 * Replaces the generated text only in its prefix, printing all four fields under the name
	 * Config.
	 */
	override fun toString(): String =
		"Config(isPartialAccountRegistration=$isPartialAccountRegistration, " +
			"isDriveUpFlowRegistration=$isDriveUpFlowRegistration, " +
			"autoStandardConsent=$autoStandardConsent, " +
			"isCheckoutFlow=$isCheckoutFlow)"
}
