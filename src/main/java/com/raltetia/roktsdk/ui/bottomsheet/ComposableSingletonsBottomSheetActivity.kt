/*
 * Holds one replaceable composable lambda that renders nothing by default.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBottomSheetActivity {

    var lambda1: @Composable () -> Unit = {}
}
