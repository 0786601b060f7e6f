/*
 * Function object that passes each attribute map, together with the stored legacy event handler,
 * to onEventSendAttributes.
 */
package com.raltetia.roktsdk

internal class RoktInternalImplementationOnEventSendAttributes(
    private val roktEventHandler: RoktLegacy.RoktLegacyEventHandler
): (attributes: Map<String, String>) -> Unit {
    override fun invoke(p0: Map<String, String>): Unit = onEventSendAttributes(roktEventHandler, p0)
}
