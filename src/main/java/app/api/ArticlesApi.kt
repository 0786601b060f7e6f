package app.api

import app.internal.providers.ArticleResponseDto
import app.internal.providers.AttachmentResponseDto
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The help centre's article endpoints that the article screen reads. */
internal interface ArticlesApi {

    @GET("/api/v2/help_center/{locale}/articles/{id}.json")
    suspend fun getArticle(@Path("locale") locale: String, @Path("id") id: Long): ArticleResponseDto

    @GET("/api/v2/help_center/{locale}/articles/{id}/attachments.json")
    suspend fun getAttachments(@Path("locale") locale: String, @Path("id") id: Long): AttachmentResponseDto

    /** Counts one view of the article. */
    @POST("/api/v2/help_center/{locale}/articles/{id}/views.json")
    suspend fun markViewed(@Path("locale") locale: String, @Path("id") id: Long)
}
