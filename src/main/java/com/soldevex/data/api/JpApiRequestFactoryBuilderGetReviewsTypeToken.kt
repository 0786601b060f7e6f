package com.soldevex.data.api

import com.google.gson.reflect.TypeToken

import data.model.response.ApiError
import data.model.response.ApiMetaResponse
import app.listing.model.Review

/**
 * Captures Review list and ApiError meta types for Gson parsing.
 */
class JpApiRequestFactoryBuilderGetReviewsTypeToken :
    TypeToken<ApiMetaResponse<List<Review>, ApiError>>()
