package request

/**
 * Common base of request bodies sent to the API (checkout). It carries no fields of its own.
 */
abstract class BaseRequest
