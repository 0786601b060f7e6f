package app.listing

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.LightUser

/**
 * Converts an [Organisation] to an [LightUser].
 */
fun Organisation.toLightUser() = LightUser(id, null, null, name, null, null, false)
