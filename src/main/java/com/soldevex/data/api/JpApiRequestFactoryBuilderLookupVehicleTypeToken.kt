/*
 * Gson type token that keeps ApiResponse<Vehicle> at runtime so Gson returns a Vehicle payload.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderLookupVehicleTypeToken :
    TypeToken<ApiResponse<Vehicle>>()
