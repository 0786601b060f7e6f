/*
 * Adapts two dependency sources into a source of RoktLifecycleObserver. It pairs a Context
 * instance with a Lifecycle taken from a provider.
 */
package app.di3

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.di.DependencyProvider
import app.di.DependencySource
import app.di.InstanceSource
import app.raltetia.info.RoktLifecycleObserver

public class LifecycleBoundProvider(
  private val lifecycleSource: DependencyProvider<*>,
  private val contextSource: InstanceSource<*>,
) : DependencySource<RoktLifecycleObserver> {

  /**
   * Each call builds a new observer. The unchecked casts throw ClassCastException if the sources
   * hold other types.
   */
  override fun get(): RoktLifecycleObserver {
    val lifecycle = lifecycleSource.get() as Lifecycle
    return RoktLifecycleObserver(contextSource.instance as Context, lifecycle)
  }
}
