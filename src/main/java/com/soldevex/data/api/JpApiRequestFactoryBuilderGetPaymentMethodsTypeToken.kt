/*
 * Gson type token for an ApiResponse holding a list of PaymentMethod2.
 */
package com.soldevex.data.api

import com.google.gson.reflect.TypeToken
import payment.PaymentMethod2

import data.model.response.ApiResponse

class JpApiRequestFactoryBuilderGetPaymentMethodsTypeToken :
    TypeToken<ApiResponse<List<PaymentMethod2>>>()
