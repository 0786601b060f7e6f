package promotions

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Promotion endpoints of the API, on the authenticated client that ApiServiceFactory builds.
 */
interface PromotionsApi {

    @GET("/api/v5/promotions")
    suspend fun getPromotions(): GetPromotionResponse

    @POST("/api/v5/promotions")
    suspend fun addPromotion(@Body request: PromotionRequest): AddPromotionResponse
}
