/*
 * Gson type token that captures ApiResponse<Listing> for runtime parsing of one Listing.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken

import app.listing.Listing
import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderGetListingTypeToken : TypeToken<ApiResponse<Listing>>()
