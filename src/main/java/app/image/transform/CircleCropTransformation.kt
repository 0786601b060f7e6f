/*
 * Crops a bitmap to a centered circle. A filled circle is drawn on a square output, then the
 * source is drawn with SRC_IN, so only pixels inside the circle remain. All instances are
 * interchangeable: the key, equality and hash depend only on the class.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import kotlin.math.min

public class CircleCropTransformation : Transformation {
  val transformationKey: String

  init {
    transformationKey = CircleCropTransformation::class.java.name
  }

  override val key: String
    get() = transformationKey

  override fun transform(bitmap: Bitmap): Bitmap? {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    val size = min(bitmap.width.toDouble(), bitmap.height.toDouble()).toInt()
    val radius = size / 2f
    val config = bitmap.config ?: Bitmap.Config.ARGB_8888
    val output = Bitmap.createBitmap(size, size, config)
    val canvas = Canvas(output)
    canvas.drawCircle(radius, radius, radius, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    // For a 200x100 source, size is 100 and radius 50, so the source is drawn at (-50, 0). This
    // centers it and cuts 50 pixels from each side.
    canvas.drawBitmap(bitmap, radius - bitmap.width / 2f, radius - bitmap.height / 2f, paint)
    return output
  }

  override fun equals(other: Any?): Boolean {
    return other is CircleCropTransformation
  }

  override fun hashCode(): Int {
    return CircleCropTransformation::class.java.hashCode()
  }
}
