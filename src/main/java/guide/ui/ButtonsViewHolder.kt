/*
 * View holder for a card with a header (title, description and image) above a vertical list of
 * buttons. It finds all of its views once, in init. Callers then add buttons one at a time with
 * addButton, and each call creates a fresh ButtonView and places it at the end of the container.
 */
package guide.ui

import com.soldevex.jp.R

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui5.ThemeAttrs
import images.ImageLoader
import requests.ImageRequestHandle
import zendesk.ui.android.common.button.ButtonView

internal class ButtonsViewHolder(view: View, val listener: ImageLoader) : BorderStyle(
  view
) {

  /**
   * Image request handle for this holder; it starts as null and can be set from outside through
   * its internal setter.
   */
  internal var boundRendering: ImageRequestHandle? = null

  internal val rootView: View
  internal val headerContainer: LinearLayout
  internal val titleView: TextView
  internal val descriptionView: TextView
  internal val mediaView: ImageView
  private val buttonContainer: LinearLayout
  /**
   * A proportion read from a resource as a raw float, not as a pixel size.
   */
  private val buttonSpacing: Float

  companion object {

    const val INITIAL_OFFSET = 0
  }

  init {
    rootView = view
    headerContainer = view.findViewById(R.id.zuia_image_content_container)
    titleView = view.findViewById(R.id.zuia_image_content_title)
    descriptionView = view.findViewById(R.id.zuia_image_content_description)
    mediaView = view.findViewById(R.id.zuia_image_content_image)
    buttonContainer = view.findViewById(R.id.zuia_button_container)

    // Passing resolveRefs as true follows resource references before the float is read from the
    // TypedValue.
    buttonSpacing = TypedValue().let {
      view.context.resources.getValue(R.dimen.zuia_button_spacing_proportion, it, true)
      it.float
    }
  }

  /**
   * Nothing here removes earlier buttons, so repeated calls keep stacking them. buttonIndex and
   * totalButtons only feed the button state; the order on screen follows the order of calls.
   */
  internal fun addButton(settings: CellItem, totalButtons: Int, buttonIndex: Int, isSelected: Boolean) {
    val context = itemView.context

    val buttonView = ButtonView(context)
    // Every button added here gets the same id, so findViewById on the container returns only the
    // first one.
    buttonView.id = R.id.zuia_button_view
    buttonView.b(ButtonRenderFunction(settings, buttonIndex, totalButtons, isSelected))

    val layoutParams = LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // Theme attribute lookup; the result is not used
    ThemeAttrs.resolve(rootView.context, intArrayOf(2130969618))

    // Margins are converted from dp using the system display density. At density 2.0 the top
    // margin is 4 px and the bottom margin is 20 px, and toInt drops any fractional pixels.
    layoutParams.setMargins(
      0,
      (2 * Resources.getSystem().displayMetrics.density).toInt(),
      0,
      (10 * Resources.getSystem().displayMetrics.density).toInt()
    )

    buttonContainer.addView(buttonView, layoutParams)
  }
}
