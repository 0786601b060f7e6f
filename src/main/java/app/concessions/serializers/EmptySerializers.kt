/*
 * Shares one empty Entry array, exposed to Java as a static field.
 */
package app.concessions.serializers

import app.common.Entry

object EmptySerializers {
    @JvmField
    val empty = arrayOf<Entry>()
}
