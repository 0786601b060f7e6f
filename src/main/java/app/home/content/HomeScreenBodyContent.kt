/*
 * Lays out the header above the caller's content and decides which of two scroll states drives
 * scrolling. When isOpen is false, the outer column scrolls the header and content together. When
 * it is true, the header stays in place and only the inner column scrolls. The content lambda
 * receives a derived state naming whichever scroll state is active.
 */
package app.home.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.home.header.HomeHeader
import theme.AppColors

@Composable
internal fun HomeScreenBodyContent(
    paddingValues: PaddingValues,
    outerScrollState: ScrollState,
    isOpen: MutableState<Boolean>,
    enabled: Boolean,
    onDriveUpClick: () -> Unit,
    onReservationClick: () -> Unit,
    innerScrollState: ScrollState,
    offsetFraction: State<Float>,
    content: @Composable ColumnScope.(State<ScrollState>) -> Unit
) {
    // While isOpen is false the whole column scrolls, otherwise only the inner content does
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .then(if (!isOpen.value) Modifier.verticalScroll(outerScrollState) else Modifier)
    ) {
        // Expanding or collapsing the header writes straight back into isOpen, which swaps the
        // scrolling column on the next recomposition. The header accepts input only when the
        // caller enables it and isOpen is already true.
        HomeHeader(
            modifier = Modifier.background(AppColors.background, RectangleShape),
            collapseFraction = offsetFraction.value,
            enabled = enabled && isOpen.value,
            onExpandedChange = { isOpen.value = it },
            onModeSelected = { isDriveUp -> if (isDriveUp) onDriveUpClick() else onReservationClick() }
        )
        Column(
            modifier = if (isOpen.value) Modifier.verticalScroll(innerScrollState) else Modifier
        ) {
            // Readers of this state follow isOpen: true yields innerScrollState and false yields
            // outerScrollState.
            content(derivedStateOf { if (isOpen.value) innerScrollState else outerScrollState })
        }
    }
}
