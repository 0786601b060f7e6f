/*
 * Declares the Retrofit endpoints of the conversations v2 API for one app: app users,
 * conversations, messages, activity, postbacks, referrals, push tokens and file uploads. Each call
 * is a suspend function whose path carries the appId and a user or conversation ID. Every call
 * shown here except createAppUser takes its Authorization header value from the caller. Retrofit
 * builds the implementation in RestClientFactory, which adds the shared headers and the converter
 * that turns the DTOs into request and response bodies.
 */
package app.rest

import app.auth.AuthApi
import app.model.ActivityDataDto
import app.model.AppUserRequestDto
import app.model.AppUserResponseDto
import app.model.AuthorDto
import app.model.ConversationResponseDto
import app.model.ConversationsResponseDto
import app.model.CreateConversationRequestDto
import app.model.MessageListResponseDto
import app.model.MetadataDto
import app.model.ProactiveMessageReferralDto
import app.model.SendMessageRequestDto
import app.model.SendMessageResponseDto
import app.model.SendPostbackRequestDto
import app.model.UpdateAppUserLocaleDto
import app.model.UpdateConversationRequestDto
import app.model.UpdatePushTokenDto
import app.model.UploadFileResponseDto
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Also inherits the declarations of AuthApi, so the proxy that Retrofit creates serves those
 * endpoints too.
 */
interface SunshineConversationsApi : AuthApi {
    /**
     * Lists the user's conversations; offset is sent as the offset query parameter to choose which
     * part of the list is returned.
     */
    @GET("v2/apps/{appId}/appusers/{appUserId}/conversations")
    @Headers("Content-Type:application/json")
    suspend fun listConversations(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Query("offset") offset: Int
    ): ConversationsResponseDto

    /**
     * Posts a message to a conversation and returns the server's response DTO; like the other
     * calls here that have no Response wrapper, a non-2xx status throws an HttpException instead
     * of returning.
     */
    @Headers("Content-Type:application/json")
    @POST("v2/apps/{appId}/conversations/{conversationId}/messages")
    suspend fun sendMessage(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body sendMessageRequestDto: SendMessageRequestDto
    ): SendMessageResponseDto

    /**
     * Creates an app user; this is the only call shown here without Authorization, and it
     * identifies the client through the x-smooch-clientid header instead.
     */
    @POST("v2/apps/{appId}/appusers")
    @Headers("Content-Type:application/json")
    suspend fun createAppUser(
        @Path("appId") appId: String,
        @Header("x-smooch-clientid") clientId: String,
        @Body appUserRequestDto: AppUserRequestDto
    ): AppUserResponseDto

    /**
     * Sends a proactive-message referral to a conversation and returns the resulting conversation.
     */
    @POST("v2/apps/{appId}/conversations/{conversationId}/referral")
    @Headers("Content-Type:application/json")
    suspend fun sendReferral(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body proactiveMessageReferralDto: ProactiveMessageReferralDto
    ): ConversationResponseDto

    /**
     * Multipart upload: author and metadata go as parts named author and message, serialized by
     * the converter factory. The file part carries its own form name and file name;
     * UserRestClient.uploadFile builds it with the name source. The result is nullable.
     */
    @POST("v2/apps/{appId}/conversations/{conversationId}/files")
    @Multipart
    suspend fun uploadFile(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Part("author") authorDto: AuthorDto,
        @Part("message") metadataDto: MetadataDto,
        @Part file: MultipartBody.Part
    ): UploadFileResponseDto?

    @GET("v2/apps/{appId}/conversations/{conversationId}/messages")
    @Headers("Content-Type:application/json")
    suspend fun getMessages(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Query("before") beforeTimestamp: Double
    ): MessageListResponseDto

    /**
     * Reports user activity in a conversation; nothing is returned on success.
     */
    @Headers("Content-Type:application/json")
    @POST("v2/apps/{appId}/conversations/{conversationId}/activity")
    suspend fun postActivity(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body activityDataDto: ActivityDataDto
    )

    /**
     * Creates a conversation for the app user and returns it.
     */
    @Headers("Content-Type:application/json")
    @POST("v2/apps/{appId}/appusers/{appUserId}/conversations")
    suspend fun createConversation(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Body createConversationRequestDto: CreateConversationRequestDto
    ): ConversationResponseDto

    /**
     * Sends a postback for a conversation; the caller only learns whether it succeeded or failed.
     */
    @Headers("Content-Type:application/json")
    @POST("v2/apps/{appId}/conversations/{conversationId}/postback")
    suspend fun sendPostback(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body sendPostbackRequestDto: SendPostbackRequestDto
    )

    /**
     * Sets the push token of one client of the app user, addressed by clientId in the path.
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/apps/{appId}/appusers/{appUserId}/clients/{clientId}")
    suspend fun updatePushToken(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Path("clientId") clientId: String,
        @Body updatePushTokenDto: UpdatePushTokenDto
    )

    /**
     * Updates the app user's locale with a PUT to the app user itself.
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/apps/{appId}/appusers/{appUserId}")
    suspend fun updateAppUserLocale(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Body updateAppUserLocaleDto: UpdateAppUserLocaleDto
    )

    /**
     * Updates a conversation and returns its new state.
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/apps/{appId}/conversations/{conversationId}")
    suspend fun updateConversation(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body updateConversationRequestDto: UpdateConversationRequestDto
    ): ConversationResponseDto

    /**
     * Fetches one conversation; the return type allows null.
     */
    @GET("v2/apps/{appId}/conversations/{conversationId}")
    @Headers("Content-Type:application/json")
    suspend fun getConversation(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String
    ): ConversationResponseDto?

    @GET("v2/apps/{appId}/appusers/{appUserId}")
    @Headers("Content-Type:application/json")
    suspend fun getAppUser(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String
    ): AppUserResponseDto?
}
