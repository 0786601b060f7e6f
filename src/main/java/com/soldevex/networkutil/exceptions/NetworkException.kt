/*
 * Unchecked exception with no message or fields; its type alone signals failure.
 */
package com.soldevex.networkutil.exceptions

class NetworkException : RuntimeException()
