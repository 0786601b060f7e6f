/*
 * Captures ApiResponse<Booking> as a runtime type so Gson can build the Booking payload.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderCancelBookingTypeToken :
    TypeToken<ApiResponse<Booking>>()
