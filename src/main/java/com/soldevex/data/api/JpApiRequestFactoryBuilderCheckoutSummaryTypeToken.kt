/*
 * Gson type token that lets an ApiResponse payload deserialize into a CheckoutSummary.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken

import checkout.model2.CheckoutSummary
import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderCheckoutSummaryTypeToken :
    TypeToken<ApiResponse<CheckoutSummary>>()
