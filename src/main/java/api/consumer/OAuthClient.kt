/*
 * Holds an OAuthApi and an ApiErrorFactory, with no members.
 */
package api.consumer

import com.soldevex.networkutil.ApiErrorFactory

class OAuthClient (private val api: OAuthApi,
private val apiErrorFactory: ApiErrorFactory
)
