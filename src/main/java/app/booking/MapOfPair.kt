package app.booking

/** A one-entry map, for analytics properties. */
fun mapOfPair(key: String, value: Any?): Map<String, Any?> = SharedHelpers.mapOfPair(key, value)
