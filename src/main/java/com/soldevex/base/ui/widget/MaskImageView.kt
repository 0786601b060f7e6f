/*
 * Draws the image through an optional mask drawable: on each frame the image is rendered into an
 * offscreen ARGB bitmap the size of the view, where the mask is drawn first and the image is
 * composited over it with SRC_IN, so image pixels survive only where the mask has alpha. Without a
 * mask, the pressed state fills the bitmap with opaque black before that compositing; otherwise
 * the image is drawn plainly. setFrame keeps bounds, boundsF and the mask's bounds matched to the
 * view size, and onDraw draws nothing until setFrame has set bounds. The mask is registered as
 * callback and verified drawable so its invalidations reach this view.
 */
package com.soldevex.base.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.attrs.StyleableAttrs

/**
 * An ImageView subclass that takes a drawable mask to define it's displayed bitmap.
 *
 * This view also handles basic pressed state highlighting.
 */
class MaskImageView : AppCompatImageView {

    private val maskDrawable: Drawable?
    private val fillPaint: Paint
    private val maskPaint: Paint
    /**
     * Starts as a 1x1 placeholder so onDraw always has a bitmap it can recycle before allocating
     * one of the real size.
     */
    private var maskBitmap: Bitmap
    /**
     * Size of maskBitmap as last allocated; being 0 at first, the first onDraw with a real size
     * always reallocates.
     */
    private var bitmapWidth: Int = 0
    private var bitmapHeight: Int = 0
    /**
     * Null until setFrame runs; onDraw draws nothing while it is null.
     */
    private var bounds: Rect? = null
    private var boundsF: RectF? = null

    /**
     * Create an ImageView referencing the specified mask drawable, if provided
     *
     * @param context A context for the view.
     * @param attrs The attributes specifying this view.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {

        context.obtainStyledAttributes(attrs, StyleableAttrs.attrIdsFifth, 0, 0).let { a ->
            maskDrawable = a.getDrawable(0)?.apply { callback = this@MaskImageView }
            a.recycle()
        }

        fillPaint = Paint().apply {
            color = Color.BLACK
        }

        maskPaint = Paint().apply {
            // SRC_IN keeps source pixels only where the destination already has alpha, and scales
            // them by that alpha.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }

        maskBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        maskDrawable?.let {
            if (it.isStateful) {
                // Forwards the view's state, such as pressed, to a stateful mask.
                it.state = drawableState
            }
        }

        if (isDuplicateParentStateEnabled) {
            // With duplicate parent state the view's state follows its parent, so a redraw is
            // posted for the next animation frame.
            postInvalidateOnAnimation()
        }
    }

    override fun invalidateDrawable(who: Drawable) {
        if (who === maskDrawable) {
            invalidate()
        } else {
            super.invalidateDrawable(who)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        bounds?.let {
            val width = it.width()
            val height = it.height()

            // Bitmap.createBitmap rejects zero width or height, so an empty view draws nothing.
            if (width == 0 || height == 0) {
                return
            }

            // E.g. repeated 200x100 frames reuse the bitmap and only clear it; a change to 200x120
            // recycles it and allocates a new one.
            if (width == bitmapWidth && height == bitmapHeight) {
                maskBitmap.eraseColor(Color.TRANSPARENT)
            } else {
                maskBitmap.recycle()
                maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmapWidth = width
                bitmapHeight = height
            }

            Canvas(maskBitmap).let { offscreenCanvas ->
                val paint = maskPaint
                maskDrawable?.let { drawable ->
                    val restoreCount = offscreenCanvas.save()
                    drawable.draw(offscreenCanvas)
                    // The layer opened here is composited onto the mask with SRC_IN when
                    // restoreToCount pops it together with the earlier save.
                    offscreenCanvas.saveLayer(boundsF, paint)
                    super.onDraw(offscreenCanvas)
                    offscreenCanvas.restoreToCount(restoreCount)
                } ?: run {
                    if (isPressed) {
                        val restoreCount = offscreenCanvas.save()
                        // bitmapWidth and bitmapHeight equal the bounds size here, so the fill
                        // covers the whole bitmap.
                        offscreenCanvas.drawRect(0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat(), fillPaint)
                        offscreenCanvas.saveLayer(boundsF, paint)
                        super.onDraw(offscreenCanvas)
                        offscreenCanvas.restoreToCount(restoreCount)
                    } else {
                        super.onDraw(offscreenCanvas)
                    }
                }
                // bounds always starts at 0,0, so the bitmap is drawn at the view's origin.
                canvas.drawBitmap(maskBitmap, it.left.toFloat(), it.top.toFloat(), null)
            }
        }
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // apply returns super's result unchanged, while bounds are updated on every call; e.g.
        // l=10, r=110 gives a width of 100.
        return super.setFrame(l, t, r, b).apply {
            Rect(0, 0, r - l, b - t).let {
                bounds = it
                boundsF = RectF(it)
                maskDrawable?.setBounds(it)
            }
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Needed for the mask's callbacks to be accepted as belonging to this view.
        return who === maskDrawable || super.verifyDrawable(who)
    }

}
