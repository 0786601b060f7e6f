package home.viewmodel

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

/** The profile initials on the home header: first letters of first and last name, upper case. */
internal val User.initials: String
    get() = listOfNotNull(firstName?.trim()?.firstOrNull(), lastName?.trim()?.firstOrNull())
        .joinToString("").uppercase()
