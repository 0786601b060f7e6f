package featureflags

import com.soldevex.data.task.RetrofitRequest
import com.soldevex.networkutil.ApiErrorFactory
import retrofit2.Call
import app.places3.RequestKey
import java.lang.reflect.Type

/**
 * A Retrofit request whose error responses are turned into exceptions by [apiErrorFactory].
 *
 * @param <RESP> type of the response body
 */
open class ApiErrorRetrofitRequest<RESP>(
    key: String,
    requestKey: RequestKey?,
    type: Type,
    val apiErrorFactory: ApiErrorFactory,
    task: Call<RESP>
) :
    RetrofitRequest<RESP>(
        key, requestKey, type, task
    ) {
}
