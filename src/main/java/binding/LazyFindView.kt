package binding

import android.view.View
import androidx.annotation.IdRes

/**
 * A child view of this view looked up by [id] on first use and kept (for views that inflate their
 * layout in their constructor). Read it only from the main thread.
 */
fun <T : View> View.lazyFindView(@IdRes id: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }
