package featureflags

import com.soldevex.data.task.RetrofitRequest
import com.soldevex.networkutil.exceptions.NetworkException
import network.ApiResponse
import java.io.IOException
import java.util.concurrent.Callable

class RetrofitRequestCallable<RESP>(val request: RetrofitRequest<RESP>) : Callable<RESP> {
    override fun call(): RESP? {
        val task = request.task
        // This cast fails unless the request is an ApiErrorRetrofitRequest.
        val apiErrorRequest = request as ApiErrorRetrofitRequest<RESP>
        val apiResponse: ApiResponse<RESP>
        // I/O failures become NetworkException; a response error becomes the factory's exception.
        apiResponse = try {
            task.execute()
        } catch (e: IOException) {
            throw NetworkException()
        }
        if (apiResponse.error != null) {
            val requestKey = apiErrorRequest.key
            throw apiErrorRequest.apiErrorFactory.createException(
                requestKey,
                apiResponse
            )
        }
        return apiResponse.body
    }
}
