/*
 * Declares an exception type that carries no message or cause of its own.
 */
package com.soldevex.common

class UnknownDialogError : Exception()
