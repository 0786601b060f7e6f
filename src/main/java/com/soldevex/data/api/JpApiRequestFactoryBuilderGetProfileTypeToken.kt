/*
 * Gson type token that parses an ApiResponse payload as a UserModel.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken

import app.remote.price.UserModel
import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderGetProfileTypeToken : TypeToken<ApiResponse<UserModel>>()
