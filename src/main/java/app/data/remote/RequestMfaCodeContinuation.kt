package app.data.remote

import request.PostbackStatus

/**
 * Wraps the code in PostbackStatus and returns the jpApi response unchanged.
 */
internal suspend fun AuthRemoteDataSource.requestNewMfaCode(mfaCode: String) =
    jpApi.resendMfaCode(PostbackStatus(mfaCode))
