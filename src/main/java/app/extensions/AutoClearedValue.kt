/*
 * Fragment property delegate that holds a non-null value until an observed lifecycle reaches
 * onDestroy, then drops it so that later reads fail.
 */
package app.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any> : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
    private var value: T? = null

    /**
     * Reading before any set, or after onDestroy, throws IllegalStateException through error().
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return value
                ?: error("Called before onCreateView or after onDestroyView.")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }

    /**
     * Runs only when this object has been added as an observer to a lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }
}
