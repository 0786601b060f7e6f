/*
 * Gives a fragment a delegate whose value lasts only while its view does.
 */
package com.soldevex.base.ui

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

fun <T : Any> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> {
    return ViewLifecycleProperty(this)
}
