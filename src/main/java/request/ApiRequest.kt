package request

/**
 * Marks a request body sent to the API (insurance submission). It declares no members.
 */
interface ApiRequest
