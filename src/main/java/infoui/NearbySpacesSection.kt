/*
 * Renders a full-width promo block on the brand color that stacks, from top to bottom, a centered
 * illustration, a headline, a centered description and a link button. Its only input is the click
 * handler, which goes straight to the button. All text and images come from resources.
 */
package infoui

import com.soldevex.jp.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.checkout.ui.Colors.Brand
import app.checkout.ui.Colors.Overlay
import app.checkout.ui.Typography
import app.ui.components.TextLinkButton

@Composable
fun NearbySpacesSection(
    onShowNearbySpacesClicked: () -> Unit,
) {
    // The background is applied before the padding, so the tint also covers the padded area around
    // the content.
    Column (
        modifier = Modifier
            .background(Brand.brandLight)
            .fillMaxWidth()
            .padding(
                vertical = dimensionResource(id = R.dimen.space_large),
                horizontal = dimensionResource(id = R.dimen.space_xlarge)
            ),
    ) {
        // The 120 dp size comes after the bottom padding, so the icon slot is 120 dp plus
        // space_medium tall, and the Color.Unspecified tint draws the image in its own colors.
        Icon(
            painter = painterResource(id = R.mipmap.ic_reserve_nearby_foreground),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = dimensionResource(R.dimen.space_medium))
                .size(120.dp),
            tint = Color.Unspecified
        )
        Text(
            text = stringResource(id = R.string.search_parking_nearby_header_title),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = dimensionResource(R.dimen.space_small)),
            color = Overlay.scrim,
            style = Typography.titleLarge
        )

        // The two padding calls stack, giving space_large on both sides plus space_small below,
        // while TextAlign.Center centers any wrapped lines.
        Text(
            text = stringResource(id = R.string.search_parking_nearby_header_description),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = dimensionResource(R.dimen.space_large))
                .padding(bottom = dimensionResource(R.dimen.space_small)),
            color = Overlay.scrim,
            textAlign = TextAlign.Center,
            style = Typography.bodyMedium
        )

        // onShowNearbySpacesClicked is handed to the button unchanged.
        TextLinkButton(
            text = stringResource(id = R.string.view_on_map_button_text),
            topPadding = dimensionResource(R.dimen.view_on_map_button_top_padding),
            onClick = onShowNearbySpacesClicked
        )
    }
}
