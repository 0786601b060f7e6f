/*
 * Holds two replaceable composable lambdas, one rendering nothing by default and one drawing the
 * filled close icon.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsBottomSheetWrapper {
    var lambda1: @Composable () -> Unit = {}

    var lambda2: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, "")
    }
}
