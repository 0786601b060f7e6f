package app.camera3

import androidx.lifecycle.MutableLiveData
import java.io.Serializable

/**
 * Interface for fetching feature flags.
 */
interface FeatureFlagSource {

	/**
	 * Attaches a view to the feature flag source.
	 *
	 * @param view Called once the flags are ready.
	 */
	fun attachView(view: () -> Unit)

	/**
	 * Loads the feature flag configuration.
	 */
	suspend fun loadConfigs(): Serializable?

	/**
	 * Fetches the value of a feature flag.
	 *
	 * @param flag The feature flag key.
	 * @return The value of the feature flag.
	 */
	fun <T> getFlag(flag: FeatureFlagKey<T>): T

	/**
	 * The value of a feature flag, as getFlag.
	 */
	fun <T> get(flag: FeatureFlagKey<T>): T = getFlag(flag)

	/**
	 * Observes a feature flag.
	 *
	 * @param flag The feature flag key.
	 * @return An observable of the feature flag's state.
	 */
	fun <T> observeFlag(flag: FeatureFlagKey<T>): MutableLiveData<T>

	/**
	 * Unlike observeFlag, this accepts a key of any value type and delivers values through a
	 * callback.
	 */
	fun <T> observeFlagValue(flag: FeatureFlagKey<T>, onChanged: (T) -> Unit)
}
