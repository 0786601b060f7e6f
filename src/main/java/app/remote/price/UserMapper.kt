/*
 * Maps a user between the remote UserModel and the domain User in both directions, copying the
 * plain fields by name. Lists sit in an Envelope on the remote side and bare on the domain side,
 * and each payment method goes through its own mapper each way.
 */
package app.remote.price

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import envelope.Envelope

/**
 * Envelope lists are unwrapped, and a missing envelope or data gives null, not an empty list. The
 * JSON field newUser becomes isNewUser. The user keeps no username or booking counts, so toRemote
 * sends none.
 */
fun UserModel.toDomain(): User {
    // Vehicles and payment methods land in new mutable lists, so edits on the User leave the
    // model's lists alone, while the booking summary is passed through as is.
    return User(
        id = id,
        email = email,
        phoneNumber = phoneNumber,
        firstName = firstName,
        lastName = lastName,
        name = name,
        isSuperUser = isSuperUser,
        profilePhoto = profilePhoto,
        company = company,
        unreadMessages = unreadMessages,
        isAdmin = isAdmin,
        isSpaceOwner = isSpaceOwner,
        hasSeasonTicket = hasSeasonTicket,
        legacyToken = legacyToken,
        isNewUser = newUser,
        hasVerifiedPhoneNumber = hasVerifiedPhoneNumber,
        isManaged = isManaged,
        vehicles = vehicles?.data?.toMutableList(),
        paymentMethods = paymentMethods?.data?.map { it.toDomain() }?.toMutableList(),
        bookingSummary = bookingSummary?.data,
        fenbeRo = fenbeRo,
        address = address
    )
}
/**
 * A null list stays null, but an empty one becomes an Envelope around an empty list, and both
 * booking counts are sent as 0.
 */
internal fun User.toRemote(): UserModel {
    return UserModel(
        id = id,
        username = null,
        email = email,
        phoneNumber = phoneNumber,
        firstName = firstName,
        lastName = lastName,
        name = name,
        isSuperUser = isSuperUser,
        profilePhoto = profilePhoto,
        company = company,
        unreadMessages = unreadMessages,
        isAdmin = isAdmin,
        isSpaceOwner = isSpaceOwner,
        hasSeasonTicket = hasSeasonTicket,
        legacyToken = legacyToken,
        newUser = isNewUser,
        hasVerifiedPhoneNumber = hasVerifiedPhoneNumber,
        isManaged = isManaged,
        vehicles = vehicles?.let { Envelope(it) },
        paymentMethods = paymentMethods?.let { Envelope(it.map { it.toModel() }) },
        bookingSummary = bookingSummary?.let { Envelope(it) },
        fenbeRo = fenbeRo,
        address = address,
        bookingsMade = 0,
        bookingsReceived = 0,
    )
}
