/*
 * Composes the search screen header for the fragment. It first tints the status bar with the
 * Surface2 colour and builds a base modifier. It then reads the place label, both titles, the
 * active filter count and the loading flag from the supplied states. Each of the header's four
 * click handlers is a dispatcher object that captures the fragment, and some also capture a shared
 * state. Because the MutableState values are read inside this composable, the header recomposes
 * whenever the query or the loading state changes.
 */
package app.searchparking.ui3

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentActivity
import app.callbacks.Conversation
import app.checkout.ui.Colors
import app.dialog.LambdaDispatcher
import app.dispatch.SwitchSupplier
import app.ui.effects.applyStatusBarColor
import com.soldevex.feature.searchparking.data.model.SearchQuery
import androidx.compose.foundation.layout.WindowInsetsHolder
import s0.H0_2

class SearchScreenContent(
    private val fragment: SearchParkingFragment,
    private val titles: Pair<CharSequence, CharSequence>,
    private val searchQueryState: MutableState<SearchQuery>,
    private val isLoadingState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val activity: FragmentActivity = fragment.requireActivity()
        applyStatusBarColor(activity, LocalView.current, Colors.Surface2.surface)

        var baseModifier: Modifier = Modifier

        // Only below Android 15 (API 35) is the modifier passed through H0_2.a with a
        // WindowInsetsHolder value; newer versions use the plain Modifier.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            baseModifier = H0_2.a(baseModifier, WindowInsetsHolder.Companion.c().f)
        }

        val placeText = fragment.searchParkingTextFactory.destinationLabel(searchQueryState.value)
            .toString()
        val currentTitle: String =
            titles.component1().toString()
        val currentSubtitle: String = titles.component2().toString()
        // Counts entries in the query's filter collection, so the count is zero when no filters
        // are set.
        val activeFilters: Int = searchQueryState.value.filters.size
        val isLoading: Boolean = isLoadingState.value

        SearchHeader(
            modifier = baseModifier,
            placeText = placeText,
            currentTitle = currentTitle,
            currentSubtitle = currentSubtitle,
            activeFilters = activeFilters,
            isLoading = isLoading,
            onBackClick = SwitchSupplier(
                27,
                fragment
            ),
            onDateTimeClick = Conversation(5, fragment, isLoadingState),
            onFilterClick = ConversationReadActivityData(fragment, 1),
            onPlaceClick = LambdaDispatcher(8, fragment, searchQueryState),
        )
    }
}
