/*
 * Loads a font from the app's private files and turns it into a font family. It also keeps the
 * name-to-file map that callers inject through the FontFileStore setters. loadTypeface first
 * treats the requested name as a file name. If that fails, it looks the name up in fileNames and
 * retries with the mapped file. The fallback can only succeed after setFileNames has run, because
 * fileNames starts empty.
 */
package app.raltetia.info

import android.content.Context
import android.graphics.Typeface
import contracts.FontFileStore
import offer.event.UiEvent
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import androidx.compose.ui.text.font.LoadedFontFamily

internal class FontFileLoader(private val fontFilePathMap: Map<String, String>) : FontFileStore {
    private val fontCache = mutableMapOf<Any, Any>()
    private var typefaces: Map<String, WeakReference<Typeface>> = mapOf()
    private var fileNames: Map<String, String> = mapOf()
    private var familyTypefaces: Map<String, Any> = mapOf()

    override fun getFileNames(): Map<String, String> = fileNames
    override fun setTypefaces(typefaces: Map<String, WeakReference<Typeface>>) { this.typefaces = typefaces }
    override fun setFamilyTypefaces(familyTypefaces: LinkedHashMap<String, Any>) { this.familyTypefaces = familyTypefaces }
    override fun setFileNames(fileNames: LinkedHashMap<String, String>) { this.fileNames = fileNames }

    fun loadTypeface(fontName: String, onError: (UiEvent.UiException) -> Unit, context: Context): LoadedFontFamily? {
        try {
            return X1.a(Typeface.createFromFile(context.getFilePrivate(fontName)))
        } catch (e1: Exception) {
            // When a mapping exists, only the second failure e2 reaches onError and e1 is dropped;
            // without a mapping, e1 is reported. In both cases the method returns null instead of
            // throwing.
            return if (fileNames.containsKey(fontName)) {
                val fileName = requireNotNull(fileNames[fontName])
                try {
                    X1.a(Typeface.createFromFile(context.getFilePrivate(fileName)))
                } catch (e2: Exception) {
                    onError(UiEvent.UiException(e2))
                    null
                }
            } else {
                onError(UiEvent.UiException(e1))
                null
            }
        }
    }
}
