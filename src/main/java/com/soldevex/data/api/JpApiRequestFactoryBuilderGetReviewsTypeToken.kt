package com.soldevex.data.api

import com.google.gson.reflect.TypeToken

import data.model.response.ReviewPagingMeta
import data.model.response.ApiMetaResponse
import app.listing.model.Review

/**
 * Captures Review list and ReviewPagingMeta meta types for Gson parsing.
 */
class JpApiRequestFactoryBuilderGetReviewsTypeToken :
    TypeToken<ApiMetaResponse<List<Review>, ReviewPagingMeta>>()
