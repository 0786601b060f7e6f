/*
 * Unchecked exception carrying an HTTP error code and a nullable OkHttp error body, both printed
 * by toString.
 */
package com.soldevex.networkutil.exceptions

import okhttp3.ResponseBody

class RetrofitException(
    val errorCode: Int,
    val errorBody: ResponseBody?,
) : RuntimeException() {
    override fun toString(): String = "RetrofitException(errorCode=$errorCode, errorBody=$errorBody)"
}
