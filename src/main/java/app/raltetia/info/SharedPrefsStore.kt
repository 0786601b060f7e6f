/*
 * Reads and writes string values and the set of downloaded font names in one private
 * SharedPreferences file, which is reopened by name on every call. Writes use apply, so the
 * in-memory values change at once and are saved to disk in the background.
 */
package app.raltetia.info

import android.content.Context

internal class SharedPrefsStore(private val context: Context) {
    fun getPreference(key: String): String? {
        return context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE).getString(key, null)
    }

    fun getDownloadedFonts(): Set<String> {
        val defaultSet = setOf<String>()
        val fonts =
            context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE)
                .getStringSet("DownloadedFonts", defaultSet)
        // getStringSet is a platform call, so the elvis keeps the return type non-null.
        return fonts ?: defaultSet
    }

    fun removePreference(key: String) {
        context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE).edit().remove(key).apply()
    }

    fun putPreference(key: String, value: String) {
        context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
