package com.raltetia.core.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.window.layout.WindowMetricsCalculator

/**
 * Return the current breakpoint index based on the window width and breakpoints
 * @param breakpoints sorted list of breakpoints e.g. [400, 840, 1200]
 * @return the current breakpoint index e.g. 0, 1, 2, 3
 */
@Composable
fun Activity.currentBreakpointIndex(breakpoints: List<Int>): Int {
    // Stays -1 when the width is below every breakpoint, so the lowest result is 0.
    var responsiveBreakpoint = -1
    // Read so that the window size is recomputed on configuration changes
    LocalConfiguration.current
    val density = LocalDensity.current
    val bounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
    val window = with(density) { bounds.toComposeRect().size.toDpSize() }
    // Fractional dp are truncated, so 839.6dp is compared as 839.
    val windowWidthDp = window.width.value.toInt()
    // Relies on ascending order, because the last breakpoint reached wins. With 900dp and [400,
    // 840, 1200] the index is 1, which is returned as 2.
    breakpoints.forEachIndexed { index, breakpoint ->
        if (windowWidthDp >= breakpoint) {
            responsiveBreakpoint = index
        }
    }
    return responsiveBreakpoint + 1
}

@Composable
fun Activity.windowWidth(): DpSize {
    // Read so that the window size is recomputed on configuration changes
    LocalConfiguration.current
    val density = LocalDensity.current
    val bounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
    return with(density) { bounds.toComposeRect().size.toDpSize() }
}
