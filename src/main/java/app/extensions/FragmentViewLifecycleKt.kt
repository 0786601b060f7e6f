/*
 * Creates an AutoClearedValue that observes each view lifecycle the fragment emits.
 */
package app.extensions

import androidx.fragment.app.Fragment

inline fun <reified T : Any> Fragment.autoCleared(): AutoClearedValue<T> {
	val view = AutoClearedValue<T>()
	viewLifecycleOwnerLiveData.observe(this) { viewLifeCycleOwner ->
		viewLifeCycleOwner.lifecycle.addObserver(view)
	}
	return view
}
