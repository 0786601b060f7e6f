/*
 * Adapts the view model's attribute sending to a plain function type, forwarding each map
 * unchanged.
 */
package com.raltetia.roktsdk.ui

/**
 * Function wrapper for [RoktViewModel.sendAttributes].
 */
internal class SendAttributesFunction(private val receiver: RoktViewModel) : (Map<String, String>) -> Unit {
    override operator fun invoke(attributes: Map<String, String>) {
        receiver.sendAttributes(attributes)
    }
}
