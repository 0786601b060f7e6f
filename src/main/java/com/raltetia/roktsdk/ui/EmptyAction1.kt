/*
 * No-argument callback that does nothing when invoked, usable as a default.
 */
package com.raltetia.roktsdk.ui

internal val emptyAction1: () -> Unit = { }
