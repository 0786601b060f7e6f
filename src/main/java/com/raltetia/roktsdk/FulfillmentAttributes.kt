package com.raltetia.roktsdk

/**
 * Handed out with a first positive engagement; the caller sends back the attributes the offer
 * needs to be fulfilled.
 */
interface FulfillmentAttributes {
    fun sendAttributes(attributes: Map<String, String>)
}
