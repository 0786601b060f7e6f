package app.booking.flow

import com.soldevex.data.model.Result
import data.model.response.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/** A Retrofit callback that hands the response's data (or the failure) to [onResult] as a [Result]. */
class ApiCallback<D>(private val onResult: (Result<D>) -> Unit) : Callback<ApiResponse<D>> {

    override fun onResponse(call: Call<ApiResponse<D>>, response: Response<ApiResponse<D>>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onResult(Result.Success(body.data))
        } else {
            onResult(Result.Error(HttpException(response)))
        }
    }

    override fun onFailure(call: Call<ApiResponse<D>>, t: Throwable) {
        onResult(Result.Error(t))
    }
}
