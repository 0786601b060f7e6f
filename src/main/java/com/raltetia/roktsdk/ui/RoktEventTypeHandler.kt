/*
 * Accepts a Rokt.RoktEventType value and discards it without any effect.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt

internal val roktEventTypeHandler: (Rokt.RoktEventType) -> Unit = {}
