package app.camera3

/**
 * Represents a feature flag key with a default value.
 *
 * @param T The type of the feature flag value.
 * @property key The unique identifier for the feature flag.
 * @property defaultValue The default value of the feature flag.
 */
data class FeatureFlagKey<out T>(val defaultValue: T, val key: String) {

	/**
	 * Enum class representing different layouts for the feature flag.
	 *
	 * @property value The string representation of the layout.
	 */
	enum class Variant(val value: String) {
		/**
		 * value is each layout's string form, kept separate from the enum constant name.
		 */
		INPUTS("inputs"),
		SCROLLER("scroller")
	}
}
