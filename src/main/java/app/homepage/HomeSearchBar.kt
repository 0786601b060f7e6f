/*
 * A self-contained search field: the text lives in this composable's saved state. Callers see the
 * text only when the keyboard's search action fires, and otherwise they receive only focus
 * reports.
 */
package app.homepage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction

/**
 * The home search field. Submitting the typed text opens the search with it (onSearch) and reports
 * the submitted text; focus changes are reported as Booleans.
 */
@Composable
fun HomeSearchBar(
    modifier: Modifier?,
    leadingIcon: ImageVector,
    onSearch: (String) -> Unit,
    onQuerySubmitted: (Any?) -> Unit,
    onFocusChanged: (Any?) -> Unit,
) {
    // rememberSaveable restores the text after configuration changes. The text starts empty and is
    // not cleared on submit, so the submitted text stays shown in the field.
    var query by rememberSaveable { mutableStateOf("") }
    // A null modifier becomes a plain Modifier before fillMaxWidth is applied. On submit, onSearch
    // runs before onQuerySubmitted, and blank text is passed on unchanged.
    OutlinedTextField(
        value = query,
        onValueChange = { query = it },
        modifier = (modifier ?: Modifier).fillMaxWidth().onFocusChanged { onFocusChanged(it.isFocused) },
        leadingIcon = { Icon(leadingIcon, contentDescription = null) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            onSearch(query)
            onQuerySubmitted(query)
        }),
    )
}
