/*
 * Concrete final subclass of ApiErrorRetrofitRequest that passes every constructor argument
 * straight through and adds no behaviour.
 */
package featureflags

import com.soldevex.networkutil.ApiErrorFactory
import retrofit2.Call
import app.places3.RequestKey
import java.lang.reflect.Type

class ApiErrorRetrofitRequestImpl<RESP>(
    key: String,
    requestKey: RequestKey?,
    type: Type,
    apiErrorFactory: ApiErrorFactory,
    task: Call<RESP>
) :
    ApiErrorRetrofitRequest<RESP>(
        key,
        requestKey,
        type,
        apiErrorFactory,
        task
    ) {
}
