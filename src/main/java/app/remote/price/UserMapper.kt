package app.remote.price

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import envelope.Envelope

/**
 * Envelope lists are unwrapped, and a missing envelope or data gives null, not an empty list. The
 * JSON field newUser becomes isNewUser.
 */
internal fun UserModel.toDomain(): User {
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
        fenbeRo = fenbeRo
    )
}
internal fun User.toRemote(): UserModel {
    return UserModel(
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
        newUser = isNewUser,
        hasVerifiedPhoneNumber = hasVerifiedPhoneNumber,
        isManaged = isManaged,
        vehicles = Envelope(vehicles),
        paymentMethods = Envelope(paymentMethods?.map { it.toModel() }),
        bookingSummary = Envelope(bookingSummary),
        fenbeRo = fenbeRo
    )
}
