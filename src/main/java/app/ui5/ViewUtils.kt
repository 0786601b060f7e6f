package app.ui5

import com.soldevex.jp.R

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

fun View.setFocusAwareBackground(
    @DrawableRes drawableRes: Int,
    @DimenRes widthRes: Int,
    colorRes: Int,
    defaultDrawable: Drawable
) {
    // Set up accessibility delegate to monitor focus changes
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        // The background changes only when node info is requested, so it reflects focus at that
        // request. Each focused request builds a new stroked drawable.
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            // If the view is accessibility focused, apply a stroked background, otherwise reset
            if (info.isAccessibilityFocused) {
                background = this@setFocusAwareBackground.createStrokedBackground(drawableRes, widthRes, colorRes)
            } else {
                background = defaultDrawable // Reset to default
            }
        }
    }
}

fun View.createStrokedBackground(
    @DrawableRes drawableRes: Int,
    @DimenRes widthRes: Int,
    colorRes: Int
): GradientDrawable {
    return (androidx.core.content.ContextCompat.getDrawable(
        context, drawableRes
    ) as GradientDrawable).apply {
        // Mutated so the stroke does not change other drawables loaded from the same resource.
        this.mutate()
        // Set the stroke width and color
        setStroke(resources.getDimensionPixelSize(widthRes), colorRes)
    }
}

fun View.postInsetsUpdate(parent: ViewGroup) {
    // All four insets use the same dimension.
    val baseLeft = resources.getDimensionPixelSize(R.dimen.margin_x16)
    val baseRight = resources.getDimensionPixelSize(R.dimen.margin_x16)
    val baseTop = resources.getDimensionPixelSize(R.dimen.margin_x16)
    val baseBottom = resources.getDimensionPixelSize(R.dimen.margin_x16)

    parent.post(ConversationsListScreenViewModel(this, baseLeft, baseTop, baseRight, baseBottom, parent))
}


fun ViewGroup.observeChildren(type: Int): Lazy<Any?> = lazy(BooleanOperator(type, 0, this))

fun View.whenKeyboardVisible(performAction: () -> Any?) {
    val rect = Rect()
    getWindowVisibleDisplayFrame(rect)
    val screenHeight = rootView.height
    // Root height minus the visible frame bottom. For example, a 2000 px root with a frame bottom
    // of 1400 gives 600, which is over the 300 threshold.
    val keypadHeight = screenHeight - rect.bottom

    // If the keyboard is considered visible (keypadHeight > 15 % of screen height)
    if (keypadHeight > screenHeight * 0.15f) {
        performAction()
    }
}

/**
 * Configures the View's background with a filled shape drawable with a stroke and rounded corners.
 *
 * @param strokeColorInt The stroke color for the shape.
 * @param strokeResId The corner radius, used unless bit 2 of [flags] is set.
 * @param colorInt The fill color for the shape (e.g., Color.WHITE), used unless bit 8 of [flags] is set.
 * @param flags Bitmask selecting defaults: 2 for the default corner radius, 8 for the highlighted fill color.
 */
fun View.setRoundedBackground(
    strokeColorInt: Int,
    strokeResId: Float,
    @ColorInt colorInt: Int,
    flags: Int = 0
) {
    // Bit 2 picks the default small corner and bit 8 picks the highlighted fill. For example,
    // flags = 10 sets both.
    val true_radius = if (flags and 2 != 0)
        resources.getDimension(R.dimen.mtrl_shape_corner_size_small_component)
    else strokeResId

    // The stroke width is always this dimension, whatever the arguments are.
    val stroke = resources.getDimension(R.dimen.dimen_dp1)

    val fillColor = if (flags and 8 != 0) {
        androidx.core.content.ContextCompat.getColor(context, R.color.card_view_highlighted_background)
    } else {
        colorInt
    }

    val drawable = com.google.android.material.shape.MaterialShapeDrawable.createWithElevationOverlay(
        context,
        0f,
        null
    ).apply {
        // Set the fill color
        setFillColor(ColorStateList.valueOf(fillColor))
        setStrokeWidth(stroke)
        setStrokeColor(ColorStateList.valueOf(strokeColorInt))
        val newShapeModel = this.shapeAppearanceModel.withCornerSize(true_radius)
        this.setShapeAppearanceModel(newShapeModel)
    }

    // Apply the drawable to the View.
    this.background = drawable
}
