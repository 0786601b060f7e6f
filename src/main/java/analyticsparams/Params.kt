package analyticsparams

/** An event's parameters (or one item's, inside a list parameter) built from name-value pairs, in order. */
fun paramsOf(vararg params: Pair<String, Any?>): Map<String, Any?> = linkedMapOf(*params)
