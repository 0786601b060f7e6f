/*
 * Wraps a string resource ID that supplies a tab's label.
 */
package app.wallet2

import androidx.annotation.StringRes

class TabIndex(
    @StringRes val index: Int
)
