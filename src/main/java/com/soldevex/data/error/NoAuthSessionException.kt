/*
 * Unchecked exception type carrying no message or cause of its own.
 */
package com.soldevex.data.error

class NoAuthSessionException : RuntimeException()
