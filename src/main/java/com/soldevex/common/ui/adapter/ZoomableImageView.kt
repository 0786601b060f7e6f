/*
 * An image view that fits its drawable to the view and then supports pinch zoom, double-tap zoom
 * and one-finger dragging. Every change is applied to the private matrix imageMatrix2, then
 * clampToBounds runs, and then the matrix is assigned back to imageMatrix so it shows on screen.
 * fitImageToView sets the base scale, which becomes minScale, and sets maxScale to four times
 * that. Both zoom listeners keep the scale within those limits. Each touch goes to both detectors
 * before the drag handling, and dragging is skipped while a pinch is in progress.
 */
package com.soldevex.common.ui.adapter

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

class ZoomableImageView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(context, attrs) {
    private var minScale = 1f
    private var maxScale = 4f
    /**
     * This is a reused buffer for reading values out of the matrix, so no array is created for
     * each gesture.
     */
    private val matrixValues = FloatArray(9)
    private val imageMatrix2 = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, ZoomScaleListener())
    private val gestureDetector = GestureDetector(context, ZoomDoubleTapListener())

    private var touchStartX = 0f
    private var touchStartY = 0f
    private var dragging = false

    init {
        scaleType = ImageView.ScaleType.MATRIX
        imageMatrix = imageMatrix2
    }

    /**
     * Only the X scale is read. That is enough because every postScale here uses the same factor
     * on both axes.
     */
    private fun getCurrentScale(): Float {
        imageMatrix2.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }

    private fun getMatrixRect(): RectF {
        // Without a drawable the rect is empty, which makes clampToBounds do nothing.
        val d = drawable ?: return RectF()
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        imageMatrix2.mapRect(rect)
        return rect
    }

    // Centres the image on an axis where it is smaller than the view, otherwise keeps its edges
    // from moving inside the view.
    private fun clampToBounds() {
        val rect = getMatrixRect()
        if (rect.isEmpty) return

        val vw = width.toFloat()
        val vh = height.toFloat()
        var dx = 0f
        var dy = 0f

        // Example: a view 1000 wide and an image 600 wide centred at x 250 gives dx = 250, which
        // centres the image. If the image is wider than the view and its left edge is at 50, dx is
        // -50.
        if (rect.width() <= vw) {
            dx = (vw / 2) - rect.centerX()
        } else {
            if (rect.left > 0) dx = -rect.left
            if (rect.right < vw) dx = vw - rect.right
        }

        if (rect.height() <= vh) {
            dy = (vh / 2) - rect.centerY()
        } else {
            if (rect.top > 0) dy = -rect.top
            if (rect.bottom < vh) dy = vh - rect.bottom
        }

        imageMatrix2.postTranslate(dx, dy)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                touchStartY = event.y
                dragging = true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!scaleDetector.isInProgress && dragging) {
                    val dx = event.x - touchStartX
                    val dy = event.y - touchStartY
                    // Moves of up to 2dp are ignored
                    val threshold = (2 * context.resources.displayMetrics.density).toInt()
                    // Distances are measured from the previous event, and the start point is reset
                    // on every move. So moves under the threshold are dropped and do not add up.
                    if (abs(dx) > threshold || abs(dy) > threshold) {
                        imageMatrix2.postTranslate(dx, dy)
                        clampToBounds()
                        // ImageView copies the matrix when it is assigned, so changes to
                        // imageMatrix2 only appear after this reassignment.
                        imageMatrix = imageMatrix2
                    }
                    touchStartX = event.x
                    touchStartY = event.y
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
            }
        }
        // Every event is consumed, so parent views never receive touches on this image.
        return true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // The fit is posted so it runs after layout, when width and height may be known. A view
        // with zero size only gets the identity matrix.
        post { fitImageToView() }
    }

    // Scales the image to fit inside the view, centres it and resets the zoom limits to that scale.
    private fun fitImageToView() {
        val d = drawable ?: return
        val vw = width.toFloat()
        val vh = height.toFloat()
        val iw = d.intrinsicWidth.toFloat()
        val ih = d.intrinsicHeight.toFloat()
        val m = imageMatrix2
        m.reset()

        if (iw == 0f || ih == 0f || vw == 0f || vh == 0f) {
            imageMatrix = m
            return
        }

        // Example: a view of 1000x800 and an image of 2000x1000 gives scale min(0.5, 0.8) = 0.5.
        // The image is then 1000x500 and is shifted by (0, 150). minScale becomes 0.5 and maxScale
        // becomes 2.
        val scale = minOf(vw / iw, vh / ih)
        m.postScale(scale, scale)
        m.postTranslate((vw - iw * scale) / 2f, (vh - ih * scale) / 2f)

        minScale = scale
        maxScale = scale * 4f

        imageMatrix = m
    }

    private inner class ZoomScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var factor = detector.scaleFactor
            val current = getCurrentScale()
            val newScale = current * factor

            if (newScale > maxScale) {
                // Example: with current 1.8, maxScale 2 and a pinch factor of 1.2, the result 2.16
                // is over the limit, so the factor becomes 2 / 1.8 and the scale lands exactly on
                // 2.
                factor = maxScale / current
            } else if (newScale < minScale) {
                factor = minScale / current
            }

            imageMatrix2.postScale(factor, factor, detector.focusX, detector.focusY)
            clampToBounds()
            imageMatrix = imageMatrix2
            return true
        }
    }

    private inner class ZoomDoubleTapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            val current = getCurrentScale()
            // The targets are the fitted scale and twice it, so both stay within minScale..maxScale.
            val target = if (current < minScale * 2f) minScale * 2f else minScale
            // Example: with a fitted scale of 0.5 and a current scale of 0.9, the target is 1.0
            // and the factor is 1.0 / 0.9, zooming around the tap point. A further double tap from
            // 1.0 goes back to 0.5.
            val factor = target / current
            imageMatrix2.postScale(factor, factor, e.x, e.y)
            clampToBounds()
            imageMatrix = imageMatrix2
            return true
        }
    }
}
