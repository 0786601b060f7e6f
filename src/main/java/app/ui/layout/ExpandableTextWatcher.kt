/*
 * Calls updateToggleVisibility on the layout on every text change; the before and after hooks do
 * nothing.
 */
package app.ui.layout

import android.text.Editable
import android.text.TextWatcher
import com.soldevex.base.ui.widget.ExpandableTextLayout

class ExpandableTextWatcher(private val layout: ExpandableTextLayout) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    layout.updateToggleVisibility()
  }

  override fun afterTextChanged(s: Editable?) {}
}
