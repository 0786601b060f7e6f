/*
 * Gson type token for an ApiResponse carrying a list of Tariff.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken

import payment.Tariff
import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderGetListingTariffsTypeToken :
    TypeToken<ApiResponse<List<Tariff>>>()
