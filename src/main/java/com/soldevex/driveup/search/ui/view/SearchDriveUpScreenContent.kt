/*
 * Lays out the search screen: sets the status bar colour, places the body in a Scaffold on the
 * primary brand colour, and passes it the keyboard controller and the scaffold's inner padding.
 */
package com.soldevex.driveup.search.ui.view

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import app.checkout.ui.Colors
import app.ui.effects.applyStatusBarColor

@Composable
fun SearchDriveUpScreenContent(activity: SearchDriveUpActivity) {
    // May be null; it is passed on unchanged to the body, which hands it to search and the loading
    // effect.
    val composeOwner = LocalSoftwareKeyboardController.current
    val view = LocalView.current
    applyStatusBarColor(activity, view, Colors.brandSecondary)
    Scaffold(
        containerColor = Colors.brandPrimary,
    ) { innerPadding ->
        SearchDriveUpBodyContent(
            activity = activity,
            composeOwner = composeOwner,
            innerPadding = innerPadding,
        )
    }
}
