/*
 * Dagger factory that builds one of two objects, picked by which constructor made it. The
 * three-argument form sets kind 0, and get() then builds "pageviews" storage from a Context and
 * the MessagingSettings endpoint. The two-argument form sets kind 1 and yields a SessionStore from
 * a ComposeRestartBlock and FeatureFlags. Both forms fill the same two provider fields, so get()
 * casts what they return according to kind.
 */
package app.di

import android.content.Context
import app.partner.config.FeatureFlags
import flags.FlagsModule
import dagger.internal.Factory
import javax.inject.Provider
import messaging.MessagingSettings
import app.raltetia.info.ComposeRestartBlock
import app.di.factories.SessionStore
import storage.StorageFactory
import storage.StorageType

class AnalyticsProvider : Factory<Any> {

    val kind: Int
    val dependency: Provider<*>
    val otherDependency: Provider<*>

    constructor(
        composeRestartBlock: Provider<*>,
        featureFlags: FlagsModule.FeatureFlagsProvider,
    ) {
        this.kind = 1
        this.dependency = composeRestartBlock
        this.otherDependency = featureFlags
    }

    constructor(
        module: ServiceModule,
        applicationContext: Provider<*>,
        settingsProvider: Provider<*>,
    ) {
        this.kind = 0
        this.dependency = applicationContext
        this.otherDependency = settingsProvider
    }

    /**
     * Any kind other than 0 takes the SessionStore branch, and the providers are asked again on
     * every call, so this factory keeps nothing between calls.
     */
    override fun get(): Any = when (kind) {
        0 -> {
            val context = dependency.get() as Context
            val settings = (otherDependency as Provider<*>).get() as MessagingSettings
            StorageFactory.create("pageviews", context, StorageType.Default, settings.endpoint)
        }

        else -> {
            val composeRestartBlock = dependency.get() as ComposeRestartBlock
            val featureFlags = (otherDependency as FlagsModule.FeatureFlagsProvider).get() as FeatureFlags
            SessionStore(composeRestartBlock, featureFlags)
        }
    }

}
