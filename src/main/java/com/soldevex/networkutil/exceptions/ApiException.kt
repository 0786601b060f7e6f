/*
 * Wraps an ApiError in an unchecked exception that can be thrown as-is.
 */
package com.soldevex.networkutil.exceptions

import api.errors.ApiError

class ApiException(val apiError: ApiError) : RuntimeException()
