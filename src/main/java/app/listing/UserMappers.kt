package app.listing

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Owner

/**
 * Converts an [Organisation] to an [Owner].
 */
fun Organisation.toLightUser() = Owner(id, null, null, name, null, null, false)
