package app.booking

import api.consumer.JpApi
import app.listing.remote.ListingRemoteDataSource
import app.listing.suspend.DefaultListingRepository
import app.listing.suspend.ListingRepository
import app.requests.RequestStateHolder
import app.viewstate.hide
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import data.model.response.ApiResponse
import retrofit2.Call

/**
 * The answer to [AccountViewModel.handleListingUri]'s listing lookup: the loader is hidden, then
 * the listing's details are shown, or the error is.
 */
class ListingViaSlugCallback(private val viewModel: AccountViewModel) : (Any?, Exception?) -> Unit {
    override fun invoke(listing: Any?, error: Exception?) {
        viewModel.hide()
        when {
            listing is JpListing -> RequestStateHolder.RequestSender.send(viewModel, AccountViewModel.Effect.ShowListingDetails(listing))
            error != null -> viewModel.showError(null, error)
        }
    }
}

// The names handleListingUri builds its listing-by-slug request by: the listing data source
// (the app's one repository implementation holds it), its request factory and handler, and the
// builder's parts.
internal val ListingRepository.remoteDataSource: ListingRemoteDataSource
    get() = (this as DefaultListingRepository).remoteDataSource

internal val ListingRemoteDataSource.requestFactory: ListingRequestFactory
    get() = ListingRequestFactory(this)

internal val ListingRemoteDataSource.requestExecutor: handler.DataHandler
    get() = dataHandler

internal fun handler.DataHandler.addCallback(owner: Any, listener: api.PublicApiBase<*>) = addListener(owner, listener)

/** Builds requests for [dataSource]'s api, through its request factory. */
internal class ListingRequestFactory(private val dataSource: ListingRemoteDataSource) {
    fun newBuilder(key: String): ListingRequestBuilder {
        val builder = dataSource.jpRequestFactory.createBuilder(key)
        return ListingRequestBuilder(builder.key, builder.requestAdapter, builder.apiErrorFactory, builder.api)
    }
}

/** A request's parts: its key ([tag]), response listener key, error factory and the api that makes the call. */
internal class ListingRequestBuilder(
    val tag: String,
    val responseParser: app.places3.RequestKey?,
    val errorFactory: com.soldevex.networkutil.ApiErrorFactory,
    val api: JpApi,
)

/** The listing at /{country}/parking/{city}/s/{slug}; the response wraps it ([ListingRequestCallback][ek.ListingRequestCallback] unwraps it). */
@Suppress("UNCHECKED_CAST")
internal fun JpApi.getListingViaSlug(country: String, city: String, slug: String): Call<ApiResponse<JpListing>?> =
    getListingBySlug(country, city, slug) as Call<ApiResponse<JpListing>?>
