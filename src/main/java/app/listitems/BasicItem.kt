/*
 * A list item with a label, optional content and an optional click callback.
 */
package app.listitems

import app.auth.mfa.SafeSwitchLambda0

data class BasicItem(val label: String ,val content: CharSequence?, val onClickListener: (() -> Any?)?) : ListItem
