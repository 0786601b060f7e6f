/*
 * Gson type token for ApiResponse<Booking>; the subclass keeps the generic argument despite type
 * erasure.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderChangeBookingVehicleTypeToken :
    TypeToken<ApiResponse<Booking>>()
