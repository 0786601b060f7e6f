package events.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.header.TitleTopBar
import com.soldevex.jp.R

/** The event search's top bar: its title and the back arrow. */
@Composable
fun EventSearchTopBar(onBack: () -> Unit) {
    TitleTopBar(title = stringResource(R.string.explore_events), onNavigationClick = onBack)
}
