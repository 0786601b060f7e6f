/*
 * An Exception subclass built from just a message; it adds no fields or methods.
 */
package com.soldevex.feature.usermanagement.manager

class CardinalThreeDSInitialCallError(message: String) : Exception(message)
