/*
 * Handler that accepts any RoktEvent and ignores it, a no-op default.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktEvent

internal val roktEventHandler: (RoktEvent) -> Unit = {}
