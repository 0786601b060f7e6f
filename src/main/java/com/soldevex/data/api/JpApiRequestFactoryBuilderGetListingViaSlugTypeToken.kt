/*
 * Gson type token for ApiResponse<JpListing>: a single JpListing, not a list.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderGetListingViaSlugTypeToken :
    TypeToken<ApiResponse<JpListing>>()
