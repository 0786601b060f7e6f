/*
 * Holds two nullable strings; as a plain class, equality compares identity rather than values.
 */
package app.analytics3

class StringPair(

    val first: String?,
    val second: String?

)
