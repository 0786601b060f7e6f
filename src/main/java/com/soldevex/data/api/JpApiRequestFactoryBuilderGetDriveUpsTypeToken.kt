/*
 * Gson type token that parses an ApiResponse payload into a list of JpListing.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderGetDriveUpsTypeToken :
    TypeToken<ApiResponse<List<JpListing>>>()
