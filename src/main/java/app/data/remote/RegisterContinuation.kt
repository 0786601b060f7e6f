package app.data.remote

import request.ConversationEvent

/**
 * The response is discarded, and any failure propagates as an exception.
 */
internal suspend fun AuthRemoteDataSource.register(request: ConversationEvent) {
    jpApi.register(request)
}
