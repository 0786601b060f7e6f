/*
 * Defines an exception type that carries no message, cause or fields.
 */
package com.soldevex.test.utils

class UncaughtException : Exception()
