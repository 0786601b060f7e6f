package com.soldevex.feature.usermanagement.ui.fragment.addpayment

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** A navigation step the add-card view model hands to its screen: the directions to follow. */
typealias NavCommand = NavDirections

/**
 * What the add-card form state can carry for its screen besides field errors. StartNavCommand
 * asks the screen to navigate; its state holds the NavCommand to follow.
 */
interface DelegateAction {
    interface StartNavCommand : DelegateAction {
        val state: Any?
    }
}

/** Follows navCommand on navController. */
fun navigate(navController: NavController, navCommand: NavCommand) {
    navController.navigate(navCommand)
}
