/*
 * Contract a host implements to hand in the Android context, lifecycle, main and IO dispatchers, a
 * diagnostic scope, font data and feature flags. Implementers must supply every property, since
 * none has a default.
 */
package app.di3

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.partner.config.FeatureFlags
import app.sdk.FontFamilyStore
import app.sdk.LifeCycleObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

public interface RoktDependencies {
    public val context: Context
    public val coroutineMainDispatcher: CoroutineDispatcher
    public val coroutineIODispatcher: CoroutineDispatcher
    public val diagnosticScope: CoroutineScope
    public val lifecycle: Lifecycle
    public val roktLifeCycleObserver: LifeCycleObserver
    public val fontFamilyStore: FontFamilyStore
  val roktSdkConfig: FeatureFlags

  val fontMap : Map<String, String>
}
