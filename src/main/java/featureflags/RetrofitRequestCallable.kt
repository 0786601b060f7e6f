/*
 * Runs a Retrofit request synchronously and turns failures into exceptions: I/O errors become
 * NetworkException, and non-2xx responses become the factory's exception keyed by the request key.
 * Otherwise the possibly null body is returned.
 */
package featureflags

import com.soldevex.data.task.RetrofitRequest
import com.soldevex.networkutil.exceptions.NetworkException
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.Callable

class RetrofitRequestCallable<RESP>(val request: RetrofitRequest<RESP>) : Callable<RESP> {
    override fun call(): RESP? {
        val task = request.task
        // Precondition: the request must be an ApiErrorRetrofitRequest, or this cast throws.
        val apiErrorRequest = request as ApiErrorRetrofitRequest<RESP>
        val apiResponse: Response<RESP>
        apiResponse = try {
            task.execute()
        } catch (e: IOException) {
            throw NetworkException()
        }
        if (!apiResponse.isSuccessful) {
            val requestKey = apiErrorRequest.key
            throw apiErrorRequest.apiErrorFactory.createException(
                requestKey,
                apiResponse
            )
        }
        return apiResponse.body()
    }
}
