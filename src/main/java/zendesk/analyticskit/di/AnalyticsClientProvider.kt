/*
 * Builds a new AnalyticsClient on each get() call. It reads the current settings, storage type and
 * Context from their providers, then passes them with a fixed name string to
 * AnalyticsClientFactory.
 */
package zendesk.analyticskit.di

import android.content.Context
import dagger.internal.Factory
import inject.Holder
import javax.inject.Provider
import settings.AnalyticsSettings
import storage.AnalyticsClientFactory
import storage.StorageType

class AnalyticsClientProvider constructor(
    module: AnalyticsKitNetworkModule,
    private val settingsProvider: Holder<AnalyticsSettings>,
    private val storageTypeProvider: Provider<StorageType>,
    private val contextProvider: Holder<Context>
) : Factory<AnalyticsClient> {
    override fun get(): AnalyticsClient {
        val settings: AnalyticsSettings = settingsProvider.get()
        val storageType: StorageType = storageTypeProvider.get()
        val context: Context = contextProvider.get()

        // Of the settings, only appId reaches the factory, and the first argument is a constant
        // name rather than a value read from any provider.
        return AnalyticsClientFactory.create(
            "zendesk.analyticskit",
            context,
            storageType,
            settings.appId
        )
    }
}
