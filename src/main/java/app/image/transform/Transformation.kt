/*
 * Bitmap transform contract: key names the transform, and transform returns the result or null.
 */
package app.image.transform

import android.graphics.Bitmap

public interface Transformation {
  public val key: String

  public fun transform(bitmap: Bitmap): Bitmap?
}
