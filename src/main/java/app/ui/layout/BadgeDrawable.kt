/*
 * Draws a badge circle with optional centered white bold text over the top-right of the drawer
 * arrow icon. The arrow is drawn in every case. visible only controls the badge, and a null or
 * empty text leaves the circle blank.
 */
package app.ui.layout

import com.soldevex.jp.R

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import com.soldevex.common.ui.activity.MainActivity

class BadgeDrawable(context: MainActivity) : androidx.appcompat.graphics.drawable.DrawerArrowDrawable(context) {
  val circlePaint: Paint = Paint()
  val textPaint: Paint = Paint()
  var text: String? = null
  var visible = true

  init {
    circlePaint.color = androidx.core.content.ContextCompat.getColor(context, R.color.jp_red_badge)
    circlePaint.isAntiAlias = true
    textPaint.color = Color.WHITE
    textPaint.isAntiAlias = true
    textPaint.typeface = Typeface.DEFAULT_BOLD
    textPaint.textAlign = Paint.Align.CENTER
    // Text size is 30% of the intrinsic height.
    textPaint.textSize = intrinsicHeight * 0.3f
  }

  override fun draw(canvas: Canvas) {
    super.draw(canvas)

    if (!visible) return

    // Positions scale with the bounds: for 100x100 the circle centers at (85, 15) with radius 30,
    // so it can extend past the right and top edges.
    val bounds = bounds
    val x = bounds.width() * 0.85f
    val y = bounds.height() * 0.15f
    val radius = bounds.width() * 0.3f

    canvas.drawCircle(x, y, radius, circlePaint)

    val text = this.text
    if (!text.isNullOrEmpty()) {
      val textBounds = Rect()
      textPaint.getTextBounds(text, 0, text.length, textBounds)
      // Adding half the text bound height to the center y places the baseline so the glyphs sit
      // about centered vertically; the halving is integer division.
      canvas.drawText(text, x, y + textBounds.height() / 2, textPaint)
    }
  }
}
