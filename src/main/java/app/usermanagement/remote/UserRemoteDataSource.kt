/*
 * Reaches the user endpoints in two styles: a callback path for the profile that goes through the
 * data handler's listener lists, and suspend calls that run through RemoteRequestHandler and
 * return ApiResult. fetchProfile reuses one pending profileRequest, registers a fresh
 * ProfileRequest listener for each caller, and asks the handler to execute the shared request.
 * When a result arrives, a listener removes itself and clears profileRequest. The suspend
 * fetchProfile wraps that callback path with ProfileResultCallback.
 */
package app.usermanagement.remote

import app.remote.price.toDomain
import app.remote.price.UserModel
import app.places3.DataResponse
import com.google.gson.reflect.TypeToken
import api.PublicApiBase
import com.soldevex.base.request.SimpleDataRequest
import api.consumer.JpApi
import api.consumer.ApiRequestFactory
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.networkutil.RemoteRequestHandler
import handler.DataHandler
import data.model.response.ApiResponse
import featureflags.ApiErrorRetrofitRequest
import java.lang.reflect.Type
import com.soldevex.networkutil.ApiResult
import data.model.response.UserCommunicationPrefsRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException
import retrofit2.await

class UserRemoteDataSource(
    val jpApi: JpApi,
    val jpRequestFactory: ApiRequestFactory,
    val remoteRequestHandler: RemoteRequestHandler,
    val dataHandler: DataHandler,
) {

    /**
     * The shared profile call; while it is non-null, fetchProfile reuses it instead of building
     * another.
     */
    var profileRequest: ApiErrorRetrofitRequest<ApiResponse<UserModel>>? = null
    /**
     * Cleared by TaskDataRequest's user patch variant when its result arrives.
     */
    var patchUserRequest: ApiErrorRetrofitRequest<Unit>? = null

    /**
     * A per-caller listener keyed "main_profile". Each fetchProfile call creates its own instance,
     * so several callers waiting on one shared request each keep their own callback.
     */
    private class ProfileRequest(
        private val callback: (User?, Throwable?) -> Unit,
        private val owner: UserRemoteDataSource
    ) : SimpleDataRequest<Any>("main_profile") {
        override fun onResult(dataResponse: DataResponse) {
            super.onResult(dataResponse)

            // Unregister this request from the owner's listeners
            val requestsForOwner = owner.dataHandler.listeners[owner]
            requestsForOwner?.let {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    // Removes only the first entry equal to this listener, so listeners from other
                    // callers on the same owner stay registered.
                    if (equals(iterator.next())) {
                        iterator.remove()
                        break
                    }
                }

            }

            // Lets the next fetchProfile build a fresh request instead of reusing the finished
            // one.
            owner.profileRequest = null
        }

        override fun onSuccess(result: Any) {
            result.let {
                // The cast expects the handler to deliver the parsed ApiResponse, and its
                // UserModel data is mapped to the domain User before the callback runs.
                val model = (it as ApiResponse<UserModel>).data
                val user = model.toDomain()
                callback.invoke(user, null)
            }
        }

        override fun onError(error: Exception) {
            super.onError(error)
            callback.invoke(null, error)
        }
    }

    fun fetchProfile(userRemoteCallback: Function2<User?, Throwable?, Unit>) =

        run {
            // Builds the call only when none is pending. The string passed to getProfile lists the
            // related data requested along with the profile.
            if (profileRequest == null) {
                val builder = jpRequestFactory.createBuilder("main_profile")
                val type: Type = object : TypeToken<UserModel>() {}.type
                profileRequest = ApiErrorRetrofitRequest(
                    builder.key,
                    builder.requestAdapter,
                    type,
                    builder.apiErrorFactory,
                    builder.api.getProfile(
                        "vehicles,payment_methods,booking_summary,blue_badges"
                    )
                )
            }
            val request = ProfileRequest(
                userRemoteCallback,
                this
            )
            // Appends to the owner's existing listener list, or creates a list holding just this
            // listener when none is registered yet.
            dataHandler.listeners[this]?.also { requests ->
                requests.add(request)
            } ?: run {
                val requests = mutableListOf<PublicApiBase<*>>(request)
                dataHandler.listeners[this] = requests
            }
            // Registration comes before this call so the listener is already in place when the
            // result returns.
            dataHandler.execute(this, profileRequest)
        }

    /** The profile request above, suspended until its callback answers. */
    suspend fun fetchProfile(): ApiResult<User> =
        suspendCancellableCoroutine { fetchProfile(ProfileResultCallback(it)) }

    /** PATCH api/v4/users/{userId}: the fields set in [request] change on the account; a non-2xx answer is an error. */
    suspend fun patchUser(userId: Int, request: request.PatchUserRequest): ApiResult<Unit> =
        remoteRequestHandler.doJpApiCall("task_patch_user") { jpApi.updateUser(userId, request).await() }

    /** The profile photo upload; a non-2xx answer is an error. */
    suspend fun uploadProfilePhoto(photo: okhttp3.MultipartBody.Part): ApiResult<Unit> =
        remoteRequestHandler.doJpApiCall("upload_profile_photo") {
            // Only the status is checked; the response body is never read.
            val response = jpApi.uploadProfilePhoto(photo)
            if (!response.isSuccessful) throw HttpException(response)
        }

    /** POST /api/v5/users/communications; a non-2xx answer is an error. */
    suspend fun setCommunicationPrefs(request: UserCommunicationPrefsRequest): ApiResult<Unit> =
        remoteRequestHandler.doJpApiCall("set_communication_prefs") {
            val response = jpApi.setUserCommunicationPrefs(request)
            if (!response.isSuccessful) throw HttpException(response)
        }
}
