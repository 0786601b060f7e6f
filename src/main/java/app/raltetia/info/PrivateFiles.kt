package app.raltetia.info

import android.content.Context
import java.io.File

/**
 * The file of this name in the application's private files folder, where the offers SDK saves
 * the fonts it downloads and reads them back from.
 */
internal fun Context.getFilePrivate(fileName: String): File = File(filesDir, fileName)
