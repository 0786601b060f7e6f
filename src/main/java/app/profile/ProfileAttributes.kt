package app.profile

/**
 * properties holds read-only, non-null values. The superProperties and user-property maps allow
 * nulls.
 */
interface ProfileAttributes {

    val superProperties: LinkedHashMap<String, Any?>

    val properties: Map<String, Any>

    fun getUserProperties(): LinkedHashMap<String, Any?>

}
