package formatting

import advertising.removeNullValues as dropNullValues

/** The entries of [map] whose value is not null (analytics parameters leave absent values out). */
fun <K> removeNullValues(map: Map<K, *>): Map<K, Any> = map.dropNullValues()
