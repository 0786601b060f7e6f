/*
 * Exception built from a message, or from a nullable message plus an integer code.
 */
package com.soldevex.core.domain

class StorageException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String?, code: Int) : super(message)
}
