/*
 * Gson type token for an ApiResponse whose payload is left untyped as Any.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken

import data.model.response.ApiResponse

class JpAnalyticsApiRequestFactoryBuilderEventTypeToken :
    TypeToken<ApiResponse<Any>>()
