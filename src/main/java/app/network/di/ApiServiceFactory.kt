/*
 * Provides either a BrandsApi service created from Retrofit or a MessagingModule's dataSource,
 * chosen by an index that each constructor fixes. Any index other than 0 reads the module.
 */
package app.network.di

import app.api.BrandsApi
import app.brands.di.BrandsApiModule
import app.messaging2.MessagingModule
import javax.inject.Provider
import retrofit2.Retrofit

class ApiServiceFactory : Provider<Any> {

    // Selects which binding this factory provides.
    val index: Int
    val dependency: Any

    /**
     * Fixes index 1, so get() returns the module's dataSource and throws NullPointerException when
     * it is null.
     */
    constructor(module: MessagingModule) {
        index = 1
        dependency = module
    }

    override fun get(): Any {
        return when (index) {
            0 -> {
                val retrofit = (dependency as Provider<*>).get() as Retrofit
                retrofit.create(BrandsApi::class.java)
            }
            else -> (dependency as MessagingModule).dataSource
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    /**
     * Fixes index 0. The module only picks this overload, and each get() builds a fresh BrandsApi.
     */
    constructor(@Suppress("UNUSED_PARAMETER") module: BrandsApiModule, retrofitProvider: Provider<Retrofit>) {
        index = 0
        dependency = retrofitProvider
    }
}
