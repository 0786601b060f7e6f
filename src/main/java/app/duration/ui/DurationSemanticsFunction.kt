/*
 * Fills a duration item's accessibility semantics with a content description giving its position,
 * the option count and its label, plus the selected flag from style and the Button role.
 */
package app.duration.ui

import com.soldevex.jp.R

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import duration.model.DurationState
import duration.viewmodel.DurationSelectViewModel
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected

private class DurationSemanticsFunction(
    private val context: Context,
    private val index: Int,
    private val option: DurationSelectViewModel.DurationOption,
    private val label: String,
    private val style: DurationState,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {

        // index is zero-based, so it is shifted for speech: index 2 among 5 options passes 3 and 5
        // along with the label.
        val contentDescription = context.getString(
            R.string.duration_item_content_description,
            index + 1,
            option.options.size,
            label
        )

        run { semantics.contentDescription = contentDescription }

        semantics.selected = style.selected

        semantics.role = Role.Button
    }
}
