package app.bookings.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The search bar field ([drawSearchBar]) for the phone fields, which pass their composer and the
 * compiled changed/default flag words themselves. The arguments stand in drawSearchBar's order:
 * onSearch is its label, errorMessage its error text, leadingIcon its helper text, isError
 * hideBorder, showRecentItems hideClearButton, visualTransformation its focus requester,
 * disableMinHeight its keyboard actions, disableHorizontalPadding its visual transformation, hint
 * its description and resultsContent its leading slot. An argument whose bit is set in
 * returnFlags (the default mask) takes drawSearchBar's default.
 */
object MapSearchBar {
    fun drawSearchBar(
        modifier: Modifier?,
        onQueryChange: (String) -> Unit,
        query: String,
        onSearch: String?,
        placeholder: String,
        enabled: Boolean,
        errorMessage: String?,
        leadingIcon: String?,
        isError: Boolean,
        showRecentItems: Boolean,
        visualTransformation: FocusRequester?,
        keyboardOptions: KeyboardOptions?,
        disableMinHeight: KeyboardActions?,
        disableHorizontalPadding: VisualTransformation?,
        hint: String?,
        resultsContent: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        composer: Composer,
        updatedFlags: Int,
        internalFlags: Int,
        returnFlags: Int,
    ) {
        MapSearchBarCall.call(
            modifier ?: Modifier,
            onQueryChange,
            query,
            onSearch,
            placeholder,
            enabled,
            errorMessage,
            leadingIcon,
            isError,
            showRecentItems,
            visualTransformation,
            keyboardOptions ?: KeyboardOptions.Default,
            disableMinHeight ?: KeyboardActions.Default,
            disableHorizontalPadding ?: VisualTransformation.None,
            hint ?: "",
            resultsContent ?: SearchBarLambdas.emptyContent,
            trailingIcon ?: SearchBarLambdas.noOpContent,
            composer,
            updatedFlags,
            internalFlags,
            returnFlags,
        )
    }
}
