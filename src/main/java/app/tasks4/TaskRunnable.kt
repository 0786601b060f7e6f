/*
 * Runnable that hides its payload, a BaseBelriTecView, whatever kind it is given.
 */
package app.tasks4

import belritec.widget.BaseBelriTecView

internal class TaskRunnable(
  private val kind: Int,
  private val payload: Any,
) : Runnable {
  override fun run() {
    when (kind) {
      else -> (payload as BaseBelriTecView).hide()
    }
  }
}
