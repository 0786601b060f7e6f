/*
 * Wraps the search screen in ThemeHost so all content below draws with that theme.
 */
package com.soldevex.driveup.search.ui.view

import androidx.compose.runtime.Composable
import app.searchparking.theme.ThemeHost

@Composable
fun SearchDriveUpRootContent(activity: SearchDriveUpActivity) {
    ThemeHost.SetContent {
        SearchDriveUpScreenContent(activity)
    }
}
