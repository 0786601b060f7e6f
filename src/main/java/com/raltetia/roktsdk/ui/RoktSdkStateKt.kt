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
 * breakpoint is not a remember key. A new breakpoint alone keeps the earlier state until
 * navController, coroutineScope or windowSize changes.
 */
@Composable
fun rememberRoktSdkState(
    windowSize: DpSize,
    breakpoint: Int,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    navController: NavHostController = rememberNavController()
): RoktSdkState =
    remember(navController, coroutineScope, windowSize) {
        RoktSdkState(
            navController = navController,
            coroutineScope = coroutineScope,
            windowSize = windowSize,
            breakpoint = breakpoint
        )
    }
