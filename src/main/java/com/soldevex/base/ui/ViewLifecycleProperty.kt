/*
 * Holds a value that the fragment sets and drops again whenever an observed view lifecycle reaches
 * onDestroy.
 */
package com.soldevex.base.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Views are allowed to be accessed after the onCreateView call but before onDestroyView is called.
 */
class ViewLifecycleProperty<T : Any>(fragment: Fragment) : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {

    private var binding: T? = null

    init {
        // Subscribes to every new view lifecycle so the value is cleared on each recreated view as
        // well; a null owner, meaning no view exists, adds no observer.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner?.lifecycle?.addObserver(this)
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val binding = this.binding
        // Throws IllegalStateException when nothing has been set since the last view was
        // destroyed.
        checkNotNull(binding) { "Called before onCreateView or after onDestroyView." }
        return binding
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.binding = value
    }

    override fun onDestroy(owner: LifecycleOwner) {
        binding = null
    }
}
