/*
 * Accepts a Rokt.UnloadReasons value and ignores it; invoking it does nothing.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt

internal val unloadReasonHandler: (Rokt.UnloadReasons) -> Unit = {}
