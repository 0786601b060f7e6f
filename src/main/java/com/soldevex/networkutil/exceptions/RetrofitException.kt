package com.soldevex.networkutil.exceptions

import network.ResponseErrorBody

/**
 * errorBody may be null; toString prints both fields because no message is set.
 */
class RetrofitException(
    val errorCode: Int,
    val errorBody: ResponseErrorBody?,
) : RuntimeException() {
    override fun toString(): String = "RetrofitException(errorCode=$errorCode, errorBody=$errorBody)"
}
