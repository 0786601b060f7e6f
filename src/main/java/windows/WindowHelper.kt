package windows

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

/** Window set-up shared by the bottom-sheet dialogs. */
object WindowHelper {
    /**
     * Lets the sheet's own rounded background show: the window itself is transparent and spans
     * the screen's width, as tall as its content.
     */
    fun setupWindow(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
