/*
 * A plain Exception subclass that carries only a message and adds no behaviour.
 */
package com.soldevex.feature.usermanagement.manager

class CardinalThreeDSChallengedError(message: String): Exception(message)
