package app.sdk

import android.graphics.Typeface
import java.lang.ref.WeakReference

/**
 * The typefaces that the offers layouts may name, by font name; an execute can add its own.
 */
interface FontFamilyStore {
    fun add(typefaces: Map<String, WeakReference<Typeface>>)
}
