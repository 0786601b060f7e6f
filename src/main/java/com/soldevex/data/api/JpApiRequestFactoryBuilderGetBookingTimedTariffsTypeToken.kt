/*
 * Gson type token for an ApiResponse carrying a list of Int values.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken

import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderGetBookingTimedTariffsTypeToken :
    TypeToken<ApiResponse<List<Int>>>()
