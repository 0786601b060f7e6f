/*
 * Gson type token for an ApiResponse holding a list of DriveUpSearchResult.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken

import app.driveup.DriveUpSearchResult
import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderSearchDriveUpsTypeToken :
    TypeToken<ApiResponse<List<DriveUpSearchResult>>>()
