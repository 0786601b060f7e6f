package network

/** A request of the API whose errors are read as API errors. */
typealias ApiCallRequest<RESP> = featureflags.ApiErrorRetrofitRequest<RESP>
