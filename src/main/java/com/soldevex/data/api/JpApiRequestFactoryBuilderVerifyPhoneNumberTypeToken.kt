/*
 * Gson type token that keeps ApiResponse<User> at runtime so the payload parses as a User.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderVerifyPhoneNumberTypeToken :
    TypeToken<ApiResponse<User>>()
