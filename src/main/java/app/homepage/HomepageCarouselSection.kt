/*
 * Lays out the homepage carousel section. It owns the loading, item-count and current-page states,
 * which are remembered across recompositions. It hands them to HomepageCarouselCard inside a
 * rounded, brand-coloured card. It draws page dots underneath when there is more than one item.
 * itemCount and currentPage are read here, so a change to either recomposes this section and
 * updates the dots.
 */
package app.homepage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.checkout.ui.Colors
import app.driveup2.drawPageDots

@Composable
internal fun HomepageCarousel(
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit,
    height: Dp = dimensionResource(2131166162),
    onContentLoaded: (Boolean) -> Unit,
    onItemClick: (String) -> Unit,
    onItemScrolled: () -> Unit,
    onError: (String) -> Unit,
) {
    // Starts true, so the placeholder is shown from the first frame until something clears the
    // flag.
    val isLoading = remember { mutableStateOf(true) }
    // Starts at 0, so no dots are drawn until the count is raised.
    val itemCount = remember { mutableIntStateOf(0) }
    val currentPage = remember { mutableIntStateOf(0) }
    val cornerRadius = dimensionResource(2131166217)
    val horizontalPadding = dimensionResource(2131166162)
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Card(
                shape = RoundedCornerShape(cornerRadius),
                colors = CardDefaults.cardColors(
                    containerColor = Colors.Brand.brandLight,
                ),
            ) {
                HomepageCarouselCard(
                    placeholder = placeholder,
                    onError = onError,
                    onItemClick = onItemClick,
                    onContentLoaded = onContentLoaded,
                    onItemScrolled = onItemScrolled,
                    isLoading = isLoading,
                    itemCount = itemCount,
                    currentPage = currentPage
                )
            }
        }
        // Dots appear only for two or more items. With 0 or 1 nothing is drawn. With 3 and
        // currentPage 1, three dots are drawn with the second one selected.
        if (itemCount.intValue > 1) {
            Box(
                modifier = Modifier
                    .padding(top = horizontalPadding)
                    .align(Alignment.CenterHorizontally)
            ) {
                val itemCountValue = itemCount.intValue
                drawPageDots(
                    selectedIndex = currentPage.intValue,
                    pageCount = itemCountValue,
                )
            }
        }
    }
}
