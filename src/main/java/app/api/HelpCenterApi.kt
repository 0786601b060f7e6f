/*
 * Suspend REST calls whose whole address comes from the caller through @Url. They fetch an item
 * list sized by per_page, fetch a single item, and send a POST that carries an origin query and
 * returns no result.
 */
package app.api

import dto.ItemListResponseDto
import dto.ItemResponseDto
import restannotations.GET
import restannotations.POST
import restannotations.Query
import restannotations.Url

interface HelpCenterApi {

    @GET
    suspend fun getItemList(
        @Url url: String,
        @Query("per_page") perPage: Int,
    ): ItemListResponseDto

    @POST
    suspend fun postWithOrigin(
        @Url url: String,
        @Query("origin") origin: String,
    )

    @GET
    suspend fun getItem(
        @Url url: String,
    ): ItemResponseDto

}
