/*
 * A read-only view of three property maps; only properties forbids null values.
 */
package app.profile

interface ProfileAttributes {

    val superProperties: Map<String, Any?>

    val properties: Map<String, Any>

    val userProperties: Map<String, Any?>

}
