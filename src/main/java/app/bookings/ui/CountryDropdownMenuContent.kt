/*
 * Lists every country group from CountryCodes as a heading followed by one row per country, and
 * marks the row whose code matches the current selection. Each row gets a remembered ResetAction
 * built from onSelect, that row's item, the current selection and the shared expanded state. That
 * action becomes the row's click handler.
 */
package app.bookings.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.composables.ListItemComponents
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * It is invoked as panel content with a scope, composer and flags. Its fields are the selection,
 * callback and expanded state that CountryCodeDropdownBox passes in.
 */
internal class CountryDropdownMenuContent(
    private val selected: PhoneNumberInput,
    private val onSelect: (PhoneNumberInput) -> Unit,
    private val expanded: MutableState<Boolean>,
) : Function3<Any, Composer, Int, Any> {

    /** Entry point for rendering the dropdown content. */
    override fun invoke(scope: Any, composer: Composer, flags: Int): Any {

        // When flags masked with 0x11 equals 16 and composer.skipping holds, no rows are drawn and only
        // composer.skipToGroupEnd() runs.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Render each country group
            for (group in CountryCodes.countryGroups) {

                // Group heading
                ListItemComponents.PrimaryTextItem(
                    modifier = null,
                    text = group.title,
                    composer = composer,
                    flags = 0
                )

                // Items inside the group
                composer.startReplaceGroup(1112279976)

                // A group with no countries shows only its heading and an empty group, and an
                // empty countryGroups draws nothing.
                for (item in group.countries) {

                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val label = item.countryName
                    val value = item.countryCode
                    // Rows are compared by countryCode, so two rows that share a code both show as
                    // selected.
                    val isSelected = selected.countryCode == value
                    // Every row uses the same group key, so a row's remembered action is matched
                    // by its place in the list.
                    composer.startReplaceGroup(-1224400529)

                    // Remember the selection callback for this row
                    val key = composer.changed(onSelect) or
                            // The non-short-circuit or makes all three changed calls on every row,
                            // keeping the composer's reads in step. A changed item, callback or
                            // selection rebuilds the action.
                            composer.changed(item) or
                            composer.changed(selected)

                    var afterSelectAction = composer.rememberedValue()
                    if (key || afterSelectAction == Composer.Empty) {
                        afterSelectAction = ResetAction(
                            onSelect = onSelect,
                            selected = item,
                            selectedCountry = selected,
                            expanded = expanded
                        )
                        // The action is stored so that an unchanged row reuses the same instance
                        // on the next pass.
                        composer.updateRememberedValue(afterSelectAction)
                    }
                    composer.endReplaceGroup()

                    // Individual country row
                    ListItemComponents.CountryItem(
                        modifier = modifier,
                        countryName = label,
                        dialingCode = value,
                        countryIso = item.dialingCode,
                        isSelected = isSelected,
                        onSelect = afterSelectAction as () -> Unit,
                        composer = composer,
                        flags = 6
                    )
                }
                // This closes the group opened before the row loop, once per country group.
                composer.endReplaceGroup()
            }
        }
        // Unit is returned to satisfy Function3's Any result.
        return Unit
    }
}
