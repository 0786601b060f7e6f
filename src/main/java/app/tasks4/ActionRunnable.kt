/*
 * Runnable that dispatches on an integer kind. Kind 4 treats the payload as an EditText and asks
 * the input method manager to show its soft keyboard. Other kinds do nothing.
 */
package app.tasks4

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

internal class ActionRunnable(
  private val kind: Int,
  private val payload: Any,
) : Runnable {
  override fun run() {
    when (kind) {
      4 -> {
        val editText = payload as EditText
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
      }
    }
  }
}
