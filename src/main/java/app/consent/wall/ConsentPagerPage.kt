/*
 * Renders one pager page of the consent wall. The page index picks an item from the wall state.
 * Its HTML description is flattened to plain text, and its title and subtitle come from string
 * resources.
 */
package app.consent.wall

import com.soldevex.jp.R

import android.text.Html
import android.text.Spanned
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

internal class ConsentPagerPage(
    private val state: ConsentWallViewModel.ConsentWallUiState,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Throws ClassCastException unless the state is ConsentWall, and page must be a valid
        // index into consentWallItems.
        val item = (state as ConsentWallViewModel.ConsentWallUiState.ConsentWall)
            .consentWallItems[page]
        val descriptionSpanned: Spanned = Html.fromHtml(
            /* source = */ item.descriptionHtml,
            /* flags = */ Html.FROM_HTML_MODE_COMPACT,
        )

        ConsentWallItemView(
            modifier = Modifier,
            title = stringResource(
                id = R.string.consent_management_notice_placeholder,
                stringResource(item.titleRes)
            ),
            description = descriptionSpanned.toString(),
            // The subtitle is formatted with a second resource only when one is given.
            subtitle = item.subtitle.second?.let {
                stringResource(item.subtitle.first, stringResource(it))
            } ?: stringResource(item.subtitle.first),
        )
    }
}
