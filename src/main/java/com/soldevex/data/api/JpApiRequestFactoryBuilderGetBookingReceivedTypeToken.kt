/*
 * Gson type token for an ApiMetaResponse whose first type argument is List<Booking> and whose
 * second is left as Any.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

import data.model.response.ApiMetaResponse

class JpApiRequestFactoryBuilderGetBookingReceivedTypeToken :
    TypeToken<ApiMetaResponse<List<Booking>, Any>>()
