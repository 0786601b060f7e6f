package app.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.camera3.FeatureFlagSource
import app.clustering.ClusterDataSource
import app.clustering.MarkerDataSource
import app.clustering.MarkerType
import app.di2.InjectingApplication
import app.format.MessageFormatter

/**
 * Draws the bitmaps of the map's markers: the price pin of a listing or cluster (a rounded label
 * with the price and a pointer under it) and the fixed markers given by a resource.
 * One instance per activity component (provider id 10), shared by the map controller and the
 * search results map.
 */
class MarkerBitmapFactory(val context: InjectingApplication, val featureFlagManager: FeatureFlagSource) {

    private val density = context.resources.displayMetrics.density

    /**
     * The resource is drawn at its own size: a layout is inflated, measured and drawn; a drawable
     * (vector or bitmap) is drawn at its intrinsic size.
     */
    fun bitmapFromResource(resId: Int): Bitmap {
        if (context.resources.getResourceTypeName(resId) == "layout") {
            val view = LayoutInflater.from(context).inflate(resId, null)
            return viewToBitmap(view)
        }
        val drawable = ContextCompat.getDrawable(context, resId)!!
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * The price pin of one marker. The label shows the formatted price (for a cluster, the lowest
     * or the drive-up price, as ClusterDataSource gives it), with the marker's icon before it when
     * it has one. Selected pins are dark, unavailable or loading ones grey, drive-up ones green.
     */
    fun createMarkerBitmap(dataSource: MarkerDataSource, textFactory: MessageFormatter): Bitmap {
        val text = dataSource.price?.formatted ?: ""
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 14f * density
            isFakeBoldText = dataSource.isSelected || dataSource is ClusterDataSource
        }
        val padding = 8f * density
        val pointer = 6f * density
        val icon = if (dataSource.iconRes != 0) ContextCompat.getDrawable(textFactory.context, dataSource.iconRes) else null
        val iconSize = if (icon != null) textPaint.textSize else 0f
        val iconGap = if (icon != null && text.isNotEmpty()) padding / 2 else 0f
        val fontMetrics = textPaint.fontMetrics
        val labelHeight = (fontMetrics.descent - fontMetrics.ascent) + 2 * padding / 1.5f
        val width = (textPaint.measureText(text) + iconSize + iconGap + 2 * padding).coerceAtLeast(labelHeight)
        val bitmap = Bitmap.createBitmap(Math.ceil(width.toDouble()).toInt(), Math.ceil((labelHeight + pointer).toDouble()).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = pinColour(dataSource) }
        val label = RectF(0f, 0f, width, labelHeight)
        canvas.drawRoundRect(label, labelHeight / 2, labelHeight / 2, background)
        val path = android.graphics.Path().apply {
            moveTo(width / 2 - pointer, labelHeight - 1)
            lineTo(width / 2, labelHeight + pointer)
            lineTo(width / 2 + pointer, labelHeight - 1)
            close()
        }
        canvas.drawPath(path, background)
        var x = (width - (textPaint.measureText(text) + iconSize + iconGap)) / 2
        if (icon != null) {
            val top = (labelHeight - iconSize) / 2
            icon.setBounds(x.toInt(), top.toInt(), (x + iconSize).toInt(), (top + iconSize).toInt())
            icon.draw(canvas)
            x += iconSize + iconGap
        }
        canvas.drawText(text, x, labelHeight / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2, textPaint)
        return bitmap
    }

    private fun pinColour(dataSource: MarkerDataSource): Int = when {
        dataSource.isSelected -> Color.rgb(0x1A, 0x1A, 0x2E)
        dataSource.unavailable == true || dataSource.isLoading -> Color.rgb(0x9E, 0x9E, 0x9E)
        dataSource.markerType == MarkerType.DRIVEUP || dataSource.markerType == MarkerType.DRIVEUP_ONSTREET -> Color.rgb(0x2E, 0x9E, 0x5B)
        else -> Color.rgb(0x1F, 0x6F, 0xE5)
    }

    private fun viewToBitmap(view: View): Bitmap {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
