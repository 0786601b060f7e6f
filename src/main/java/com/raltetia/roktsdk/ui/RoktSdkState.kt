/*
 * Bundles the navigation controller, coroutine scope, window size and breakpoint for the UI. Back,
 * next-offer and offer-change events each pop the back stack.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.CoroutineScope

class RoktSdkState(
    val navController: NavHostController,
    val coroutineScope: CoroutineScope,
    val windowSize: DpSize,
    val breakpoint: Int
) {

    @Composable
    fun getCurrentDestination(): NavDestination? {
        // Collected as Compose state so that callers recompose on each navigation; the result is
        // null before the first entry is emitted.
        val entry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
        return entry?.destination
    }

    fun onBackClick() {
        navController.popBackStack()
    }

    fun onNextOffer() {
        navController.popBackStack()
    }

    fun onOfferChanged() {
        navController.popBackStack()
    }
}
