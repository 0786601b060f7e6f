/*
 * One DependencySource whose kind code picks what get() returns. Kind 0 gives a new CoroutineScope
 * on a supplied dispatcher, kind 1 gives an ApiService from a supplied Retrofit, and any other
 * kind gives the reviewManager of a ReviewSession.
 */
package app.di3

import app.di.DependencyProvider
import app.di.DependencySource
import app.feature.review.ReviewHelper
import app.module.ServiceModule
import app.network.ApiService
import app.review.ReviewSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import retrofit2.Retrofit

public class ServiceProvider(
  private val kind: Int,
  private val source: Any?,
) : DependencySource<Any> {

  /**
   * Always sets kind to 1, so get() expects retrofitProvider to yield a Retrofit.
   */
  public constructor(module: ServiceModule, retrofitProvider: DependencyProvider<*>) : this(1, retrofitProvider)

  override fun get(): Any {
    when (kind) {
      0 -> {
        val mainDispatcher = (source as DependencyProvider<*>).get() as CoroutineDispatcher
        // SupervisorJob keeps one failed child from cancelling its siblings. Each call makes a new
        // scope.
        return CoroutineScope(SupervisorJob() + mainDispatcher + CoroutineErrorHandlerHolder.coroutineErrorHandler)
      }
      1 -> {
        val retrofit = (source as DependencyProvider<*>).get() as Retrofit
        return retrofit.create(ApiService::class.java).also({
          ReviewHelper.checkNotNull(it)
        })
      }
      else -> return (source as ReviewSession).reviewManager.also({
        ReviewHelper.checkNotNull(it)
      })
    }
  }
}
