package com.soldevex.feature.usermanagement.data.manager

/**
 * Exception that indicates an SMS Retriever operation failed to init
 */
class SmsRetrieverInitException : RuntimeException("SmsRetriever failed to initialise")
