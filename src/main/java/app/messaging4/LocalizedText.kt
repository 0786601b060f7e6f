/*
 * Localized text with an id, where resolveText looks up resourceId through the application.
 */
package app.messaging4

import app.di2.InjectingApplication

interface LocalizedText {
    val id: String
    abstract val resourceId: Int

    fun resolve(context: InjectingApplication): String? {
        return null
    }

    fun resolveText(context: InjectingApplication): String {
        return context.getString(resourceId)
    }
}
