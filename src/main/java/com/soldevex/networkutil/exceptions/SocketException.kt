/*
 * Unchecked exception with no fields, separate from java.net.SocketException despite the name.
 */
package com.soldevex.networkutil.exceptions

class SocketException : RuntimeException()
