/*
 * Retrofit call that fetches the embeddable brands list for one channel id as a BrandsResponseDto.
 */
package app.api

import dto.BrandsResponseDto
import retrofit2.http.GET
import retrofit2.http.Query

interface BrandsApi {

    @GET("/embeddable/brands.json")
    suspend fun getBrands(
        @Query("channel_id") channelId: String,
    ): BrandsResponseDto

}
