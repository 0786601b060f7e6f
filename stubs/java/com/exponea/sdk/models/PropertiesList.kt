// Stand-in for the customer-engagement SDK's event properties (no registry serves that SDK). Only
// the members the app's code uses.
package com.exponea.sdk.models

class PropertiesList(val properties: HashMap<String, Any>)
