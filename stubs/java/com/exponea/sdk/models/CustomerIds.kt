// Stand-in for the customer-engagement SDK's customer identifiers (no registry serves that SDK): a
// map of id kind to id value. Only the members the app's code uses.
package com.exponea.sdk.models

class CustomerIds {
    val ids: HashMap<String, String?> = HashMap()

    fun withId(key: String, value: String?): CustomerIds = apply { ids[key] = value }
}
