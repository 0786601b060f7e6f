/*
 * Gson type token for an ApiResponse whose payload stays untyped as Any.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken

import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderGetLandingGeoLocationTypeToken :
    TypeToken<ApiResponse<Any>>()
