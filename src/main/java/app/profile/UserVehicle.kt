/*
 * A value record for one vehicle; as a data class it has value equality and copy.
 */
package app.profile

internal data class UserVehicle(
    val make: String?,
    val model: String?,
    val registration: String?,
    val isPrimary: Boolean
)
