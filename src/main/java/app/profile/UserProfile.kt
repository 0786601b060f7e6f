package app.profile

/**
 * User profile and vehicle information
 */
internal data class UserProfile(
    val id: Int?,
    val email: String?,
    val phoneNumber: String?,
    val vehicles: ArrayList<UserVehicle>
)
