/*
 * Builds a full-height listings screen with no state of its own: a top bar, two headings, the
 * listing rows drawn by renderListings, a divider, and a text link that starts a drive-up search.
 * Every user action is passed straight to the caller's callbacks, so the caller decides what
 * selecting a listing, searching or navigating does.
 */
package app.listing2

import com.soldevex.jp.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.ui.Border
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import app.driveup2.TopBarTitle

@Composable
fun ListingsPanel(
    listings: List<Listing>,
    onDriveUpSearch: () -> Unit,
    onNavigationClick: () -> Unit,
    onListingSelected: (Listing) -> Unit,
) {
    // The outer column stretches over the whole available area so the top bar stays above the
    // padded body.
    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        TopBarTitle(
            title = stringResource(R.string.nav_title),
            null,
            onNavigationClick = onNavigationClick,
        )
        // Only the body gets the 16dp padding, which keeps the top bar flush with the screen
        // edges.
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(16.dp),
        ) {
            Text(
                stringResource(R.string.sort_relevant),
                fontSize = 20.sp,
                style = Typography.headlineLarge,
            )
            Text(
                stringResource(R.string.showing_listings),
                modifier = Modifier.padding(top = 8.dp),
                style = Typography.bodyMedium,
            )
            // The 24dp top and bottom padding separates the rows from the headings and the
            // divider, and the trailing lambda hands each listing it receives on to
            // onListingSelected unchanged.
            renderListings(Modifier.padding(top = 24.dp, bottom = 24.dp), listings) { onListingSelected(it) }
            Divider(color = Border.borderDefault)
            Text(
                stringResource(R.string.no_spot_question),
                color = Colors.scrim,
                modifier = Modifier.padding(top = 12.dp),
                style = Typography.bodyMedium,
            )
            // Only this link is clickable, and a tap calls onDriveUpSearch with no listing
            // attached.
            Text(
                stringResource(R.string.drive_up_search),
                modifier = Modifier.padding(top = 12.dp).clickable { onDriveUpSearch() },
                color = Colors.brandPrimary,
                style = Typography.labelLarge,
            )
        }
    }
}
