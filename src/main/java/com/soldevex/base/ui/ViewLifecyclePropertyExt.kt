package com.soldevex.base.ui

import androidx.fragment.app.Fragment

/** A [ViewLifecycleProperty] of this fragment: the value lives as long as the fragment's current view. */
fun <T : Any> Fragment.viewLifecycleProperty(): ViewLifecycleProperty<T> = ViewLifecycleProperty(this)
