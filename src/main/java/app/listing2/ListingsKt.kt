/*
 * Shows listings as a bordered card holding a lazily built column, with one tappable row per item.
 * renderListings passes each item and the shared onClick to renderListingItem, which uses
 * ConstraintLayout to place an icon, the title and a chevron, all centred vertically.
 */
package app.listing2

import com.soldevex.jp.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.checkout.ui.Colors
import app.checkout.ui.Typography

@Composable
fun renderListingItem(listing: Listing, onClick: (Listing) -> Unit) {
    // Binds this row's Listing into the lambda so a click anywhere on the row reports the item
    // itself.
    val handleClick = { onClick(listing) }
    ConstraintLayout(Modifier
        .clickable(onClick = handleClick)
        .fillMaxWidth(1.0f)
        .padding(16.0.dp)) {
        val iconRef = createRef()
        val titleRef = createRef()
        val chevronRef = createRef()
        Image(painterResource(R.drawable.icon_airline_ric), null, Modifier
            .size(40.0.dp)
            .constrainAs(iconRef) {
                // Linking both top and bottom to the parent centres the 40dp icon vertically in
                // the row.
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }, contentScale = ContentScale.Fit)
        val s = listing.title
        val titleModifier = Modifier
            .padding(12.0.dp, 0.0.dp, 0.0.dp, 0.0.dp)
        Text(s, titleModifier.constrainAs(titleRef) {
            // This 12dp margin adds to the 12dp start padding above, so the text begins 24dp after
            // the icon.
            start.linkTo(iconRef.end, 12.0.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }, style = Typography.headlineLargeBold)
        Image(painterResource(R.drawable.chevron_right), null, Modifier
            .constrainAs(chevronRef) {
                // Only the end side is linked horizontally, which keeps the chevron against the
                // row's far edge at its natural size.
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            .wrapContentWidth()
            .wrapContentHeight())
    }
}

@Composable
fun renderListings(modifier: Modifier?, items: List<Listing>?, onClick: (Listing) -> Unit) {
    // Both modifier and items are forced non-null with !!, so callers must pass real values or
    // composition throws.
    Card(modifier!!
        .fillMaxWidth(1.0f)
        .wrapContentHeight(), RoundedCornerShape(8.0.dp), CardDefaults.cardColors(containerColor = Colors.Brand.brandLight), CardDefaults.cardElevation(defaultElevation = 8.0.dp), BorderStroke(1.0.dp, Colors.Status2.success)) {
        LazyColumn {
            val listings = items!!
            val count = listings.size
            items(count) { index ->
                renderListingItem(listings[index], onClick)
                // Divider between rows, none after the last one
                if (count > 1 && index != count - 1) {
                    // With three listings, dividers follow rows 0 and 1, and a single listing gets
                    // none.
                    HorizontalDivider(color = Colors.divider)
                }
            }
        }
    }
}
