/*
 * Spannable text builder that carries a Context for resolving resources.
 */
package app.text.spans

import android.content.Context
import android.text.SpannableStringBuilder

class ResourceSpannableBuilder(val context: Context, source: CharSequence) : SpannableStringBuilder(source)
