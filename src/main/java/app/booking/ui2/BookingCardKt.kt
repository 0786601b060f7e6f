/*
 * Draws one recent-booking card as a 280dp-wide Material card, with an 88dp picture strip on the
 * left and a text column on the right. When showImage is true, both areas are filled with shimmer
 * blocks and taps are ignored. Otherwise, the listing image loads over a static drawable, and the
 * title and a formatted booking line are shown. That same booking line, the title, a card
 * description and the optional label are joined into one accessibility description for the whole
 * card.
 */
package app.booking.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.home.model.RecentBooking
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import app.checkout.ui.Colors.Brand
import app.compose.skeleton.skeletonBrush as shimmerBrush
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun BookingCard(modifier: Modifier = Modifier, recentBooking: RecentBooking, showImage: Boolean, label: String? = "", onClick: () -> Unit)  {
    val cornerRadius = dimensionResource(2131166217)
    val placeholderEndPadding = dimensionResource(2131166155)
    // placeholderBottomPadding and contentStartPadding read the same dimension resources that
    // BookingList uses for its header bottom padding and its gap between cards, so changing those
    // resources moves both places.
    val placeholderBottomPadding = dimensionResource(2131166156)
    val contentStartPadding = dimensionResource(2131166162)
    val contentEndPadding = dimensionResource(2131166160)
    val titleBottomPadding = dimensionResource(2131166163)
    val title = recentBooking.title
    // lastBookedDate is formatted with a pattern held in a string resource, so the date layout
    // follows that resource and any localized variants of it.
    val lastBookedDate = recentBooking.lastBookedDate.toString(stringResource(2132084019))
    // The formatted date goes into one of two format strings, chosen by isDriveUp. The result is
    // used for both the visible second line and the accessibility text.
    val driveUpInfo = if (recentBooking.isDriveUp) {
        stringResource(2132084024, lastBookedDate)
    } else {
        stringResource(2132084020, lastBookedDate)
    }
    val cardDescription = stringResource(2132082734)

    Card(
        modifier = modifier.width(280.dp).semantics(mergeDescendants = false) {
            // listOfNotNull drops only a null label, because title and driveUpInfo are always
            // present. The parts are joined with single spaces. Because mergeDescendants is false,
            // the Text children keep their own semantics next to this description.
            contentDescription = listOfNotNull(cardDescription, recentBooking.title, driveUpInfo, label).joinToString(" ")
        },
        onClick = { if (!showImage) onClick() },
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = Brand.cardBackground),
        border = BorderStroke(1.dp, Colors.outline),
    )  {
        Row(modifier = Modifier.fillMaxSize()) {
            // The picture area is a fixed 88dp strip stretched to the row's height. The text
            // column takes the rest of the card's width.
            Box(modifier = Modifier.width(88.dp).fillMaxHeight()) {
                if (showImage) {
                    // Placeholder while the booking is not available
                    Box(modifier = Modifier.fillMaxSize().background(shimmerBrush()))
                } else {
                    // The static drawable is composed first, so the AsyncImage drawn after it in
                    // the same Box sits on top and crossfades in over it once the URL has loaded.
                    Image(
                        painter = painterResource(2131231309),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(recentBooking.listingImageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Column(modifier = Modifier.padding(start = contentStartPadding, end = contentEndPadding).align(Alignment.CenterVertically)) {
                if (showImage) {
                    // Three 14dp shimmer bars stand in for the text: a full-width bar, then a
                    // 100dp bar with bottom padding, then another full-width bar.
                    Box(modifier = Modifier.padding(end = placeholderEndPadding).fillMaxWidth().height(14.dp).background(shimmerBrush()))
                    Box(modifier = Modifier.padding(bottom = placeholderBottomPadding).width(100.dp).height(14.dp).background(shimmerBrush()))
                    Box(modifier = Modifier.padding(end = placeholderEndPadding).fillMaxWidth().height(14.dp).background(shimmerBrush()))
                } else {
                    // Titles are capped at four lines, and text past the fourth line is not shown.
                    Text(
                        text = title,
                        modifier = Modifier.padding(bottom = titleBottomPadding),
                        style = Typography.titleLarge,
                        color = Colors.brandPrimary,
                        maxLines = 4
                    )
                    Text(
                        text = driveUpInfo,
                        style = Typography.bodyMedium,
                        color = Colors.brandSecondary
                    )
                }
            }
        }
    }
}
