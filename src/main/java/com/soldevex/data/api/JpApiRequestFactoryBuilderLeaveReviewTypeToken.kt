/*
 * Gson type token for an ApiResponse carrying one LightBooking.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken

import bookings.model.LightBooking
import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderLeaveReviewTypeToken :
    TypeToken<ApiResponse<LightBooking>>()
