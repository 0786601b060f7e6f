/*
 * Exception holding only a nullable message; as a data class, its equality and hash come from that
 * message.
 */
package com.soldevex.feature.usermanagement.data

data class MfaException(override val message : String?) : Exception(message)
