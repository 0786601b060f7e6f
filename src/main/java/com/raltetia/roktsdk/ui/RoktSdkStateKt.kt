/*
 * Remembers a RoktSdkState across recompositions, defaulting the scope and nav controller to ones
 * remembered in the caller's composition; JvmName fixes the Java class name holding this function.
 */
@file:JvmName("RoktSdkStateKt")

package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.CoroutineScope

/**
 * Recreated when navController, coroutineScope, windowSize or breakpoint changes.
 */
@Composable
fun rememberRoktSdkState(
    windowSize: DpSize,
    breakpoint: Int,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    navController: NavHostController = rememberNavController()
): RoktSdkState =
    remember(navController, coroutineScope, windowSize, breakpoint) {
        // A resize changes windowSize and so builds a new instance, which still wraps the same
        // controller and scope if those are unchanged.
        RoktSdkState(
            navController = navController,
            coroutineScope = coroutineScope,
            windowSize = windowSize,
            breakpoint = breakpoint
        )
    }
