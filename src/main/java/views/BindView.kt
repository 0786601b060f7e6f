package views

import android.view.View

/**
 * Looks up a child view by id on first read (Kotterknife-style `by bindView(R.id.x)`), as
 * BookingStatusLabel reads its label views after inflating its layout in init.
 */
fun <V : View> View.bindView(id: Int): Lazy<V> = lazy(LazyThreadSafetyMode.NONE) { findViewById<V>(id) }
