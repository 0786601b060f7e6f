/*
 * Exception with no message, distinguishable from other failures only by its class.
 */
package com.soldevex.core.domain

class UnknownDialogError : Exception()
