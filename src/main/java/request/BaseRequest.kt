package request

/**
 * Common base of request bodies sent to the API (checkout). It carries no fields of its own; checkout bodies travel as payment requests (3DS challenge, resubmission).
 */
abstract class BaseRequest : PaymentRequest()
