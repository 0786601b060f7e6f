/*
 * Provides one of three injection bindings, chosen by an index fixed at construction: a
 * HelpCenterApi service built from Retrofit, a Dependency wrapped in DependencyWrapper, or a
 * ComponentHolder's component. The dependency field holds the source object for that index, and
 * get() casts it on each call.
 */
package app.network.di

import app.api.HelpCenterApi
import app.components.ComponentHolder
import app.core.Dependency
import app.core.DependencyFactory
import app.helpcenter.di.HelpCenterApiModule
import app.wrappers.DependencyWrapper
import javax.inject.Provider
import retrofit2.Retrofit

class ApiProviderFactory : Provider<Any> {

    // Selects which binding this factory provides.
    val index: Int
    val dependency: Any

    /**
     * Index and dependency must match; for example, index 1 with anything other than a
     * DependencyFactory makes get() throw ClassCastException.
     */
    constructor(index: Int, dependency: Any) {
        this.index = index
        this.dependency = dependency
    }

    override fun get(): Any {
        return when (index) {
            0 -> {
                val retrofit = (dependency as Provider<*>).get() as Retrofit
                retrofit.create(HelpCenterApi::class.java)
            }
            1 -> {
                val value = (dependency as DependencyFactory).get() as Dependency
                DependencyWrapper(value)
            }
            else -> (dependency as ComponentHolder).component
        }
    }

    /**
     * Fixes index 0. The module only selects this overload, and each get() creates a new
     * HelpCenterApi from the Retrofit that the provider supplies.
     */
    constructor(@Suppress("UNUSED_PARAMETER") module: HelpCenterApiModule, retrofitProvider: Provider<Retrofit>) {
        index = 0
        dependency = retrofitProvider
    }
}
