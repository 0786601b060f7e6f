package push

import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource

/**
 * Resolves the SearchLoaderType from the provided FeatureFlagSource.
 */
fun FeatureFlagSource.searchLoaderType(): SearchLoaderType {
    // Any flag value matching no entry yields DEFAULT.
    val flagValue = getFlag(FeatureFlagKey("default", "search_loader_type"))
    return SearchLoaderType.fromString(flagValue)
}
