/*
 * Sets the back button's background each time the framework builds accessibility node info for the
 * host. While focused, it draws an outlined oval in the title color; otherwise it uses the
 * header's background color, or no background when that color is null. Both colors are read from
 * the header's current rendering state.
 */
package conversationheader

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageButton
import zendesk.ui.android.R
import zendesk.ui.android.conversation.header.ConversationHeaderView

public class HeaderAccessibilityDelegate(
    private val header: ConversationHeaderView,
    private val backButton: ImageButton
) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isEnabled = host.isEnabled
        if (info.isAccessibilityFocused) {
            val background = ShapeDrawable(OvalShape()).apply {
                paint.style = Paint.Style.STROKE
                // Paint takes the stroke width as a float, so the pixel size is converted.
                paint.strokeWidth = header.resources.getDimensionPixelSize(R.dimen.zui_button_focus_stroke_width).toFloat()
                header.rendering.state.titleColor?.let { paint.color = it }
            }

            backButton.background = background
        } else {
            val colorDrawable = header.rendering.state.backgroundColor?.let { ColorDrawable(it) }
            backButton.background = colorDrawable
        }
    }
}
