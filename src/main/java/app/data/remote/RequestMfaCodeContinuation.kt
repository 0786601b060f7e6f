package app.data.remote

import request.ResendMfaRequest

/**
 * Wraps the code in ResendMfaRequest and returns the jpApi response unchanged.
 */
internal suspend fun AuthRemoteDataSource.requestNewMfaCode(mfaCode: String) =
    jpApi.resendMfaCode(ResendMfaRequest(mfaCode))
