package com.raltetia.core.utilities

import android.graphics.Typeface
import app.sdk.FontFamilyStore
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * The typefaces the offers layouts can name, by font name; held weakly, so a font no screen uses
 * any more can be collected. A later execute's typeface replaces an earlier one of the same name.
 */
class FontFamilyStoreImpl : FontFamilyStore {
    val typefaces: MutableMap<String, WeakReference<Typeface>> = ConcurrentHashMap()

    override fun add(typefaces: Map<String, WeakReference<Typeface>>) {
        this.typefaces.putAll(typefaces)
    }
}
