package api.consumer

import app.places3.RequestKey
import com.google.gson.reflect.TypeToken
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.networkutil.ApiErrorFactory
import app.camera3.FeatureFlagSource
import featureflags.ApiErrorRetrofitRequest
import data.model.response.ApiResponse

/**
 * Builders made here share one api, error factory and feature-flag source. Only the key differs
 * between them.
 */
class ApiRequestFactory(
    private val api: JpApi,
    private val apiErrorFactory: ApiErrorFactory,
    private val featureFlagManager: FeatureFlagSource,
) {
    fun createBuilder(key: String) = DriveUpsRequestBuilder(api, key, apiErrorFactory, featureFlagManager)

    class DriveUpsRequestBuilder(
        private val api: JpApi,
        private val key: String,
        private val apiErrorFactory: ApiErrorFactory,
        private val featureFlagManager: FeatureFlagSource
    ) {

        private var requestAdapter: RequestKey? = null

        // The Call is only created here. The request wrapper decides when it runs.
        fun getDriveUps(
            id: String?,
            clusterHash: String?
        ): ApiErrorRetrofitRequest<ApiResponse<List<JpListing>>> {
            val requestAdapter = requestAdapter
            // TypeToken keeps the full generic type, including List<JpListing>, which erasure
            // would otherwise lose at runtime.
            val type = object : TypeToken<ApiResponse<List<JpListing>>>() {}.type
            return ApiErrorRetrofitRequest(
                key,
                requestAdapter,
                type,
                apiErrorFactory,
                api.getDriveUps(
                    id,
                    null,
                    null,
                    clusterHash
                )
            )
        }
    }
}
