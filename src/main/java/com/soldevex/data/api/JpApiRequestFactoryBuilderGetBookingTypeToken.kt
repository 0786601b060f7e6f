/*
 * Gson type token; the subclass preserves ApiResponse<Booking> so a single Booking can be parsed.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderGetBookingTypeToken :
    TypeToken<ApiResponse<Booking>>()
