package app.api

import dto.BrandsResponseDto
import restannotations.GET
import restannotations.Query

interface BrandsApi {

    /**
     * Brands are fetched per channel through the channel_id query parameter.
     */
    @GET("/embeddable/brands.json")
    suspend fun getBrands(
        @Query("channel_id") channelId: String,
    ): BrandsResponseDto

}
