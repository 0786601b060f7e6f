/*
 * Composition local carrying the FontFamilyStore. Reading it with no provider above throws
 * IllegalStateException.
 */
package app.di3

import androidx.compose.runtime.staticCompositionLocalOf
import app.sdk.FontFamilyStore

internal object FontFamilyStoreHolder {
    val fontFamilyStoreLocal = staticCompositionLocalOf<FontFamilyStore> {
        error("No FontFamilyStore found!")
    }
}
