package app.extensions

import belritec.widget.BelriTecView
import android.animation.AnimatorInflater
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Set screen brightness from 0.0 to 1.0 or -1 for normal brightness.
 */
fun Window.setScreenBrightness(brightness: Float) {
	// Other values such as 1.5 or -0.5 are ignored and the window is left unchanged.
	if (brightness == -1f || brightness in 0.0f..1.0f) {
		val lp = attributes
		lp.screenBrightness = brightness
		// Assigning attributes back is what applies the change to the window.
		attributes = lp
	}
}

fun BelriTecView.lazyFindView(id: Int): Lazy<View?> {
	// No synchronization, so read it only from one thread; the first lookup, even null, is cached.
	return lazy(LazyThreadSafetyMode.NONE) { findViewById(id) }
}

fun View.applyWindowInsetPadding(setPaddingHandler: ((v: View, insets: WindowInsetsCompat, padding: InitialPadding) -> Unit)) {
	// Captured once, so repeated inset dispatches start from the original padding instead of
	// adding up.
	val initialPadding = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
	ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
		setPaddingHandler(v, insets, initialPadding)
		// Insets are returned unconsumed, so children still receive them.
		insets
	}
	// request insets now if attached, otherwise once attached
	if (isAttachedToWindow) {
		requestApplyInsets()
	} else {
		// Not attached yet: insets would not be dispatched now, so request them on attach.
		addOnAttachStateChangeListener(ViewAttachListener(this, this))
	}
}

fun View.animateIfVisible(context: Context) {
	if (visibility == View.VISIBLE) {
		// animator resource of the app
		val animator = AnimatorInflater.loadAnimator(context, 2130837547)
		animator?.let {
			it.setTarget(this)
			it.start()
		}
	}
}

/**
 * Set the bottom margin for View
 *
 */
fun View.setBottomMargin(bottom: Int) {
	(layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottom
	// Reassigning requests a new layout so the margin applies; the cast throws for non-margin
	// params.
	layoutParams = layoutParams
}

/**
 * Set the top margin for View
 *
 */
fun View.setTopMargin(top: Int) {
	(layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
	layoutParams = layoutParams
}
