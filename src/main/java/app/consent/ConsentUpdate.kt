/*
 * Serializable record of a single consent decision, holding the consent's name, its version and
 * whether it was accepted.
 */
package app.consent

import app.booking3.ConsentInfo
import app.booking3.ConsentName
import app.serialization.ConsentTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.usermanagement.data.model.domain.ConsentUpdate")
class ConsentUpdate private constructor(
    @Serializable(with = ConsentTypeSerializer::class)
    val name: ConsentName,
    val version: Int,
    val accepted: Boolean,
) {
    /**
     * Outside code can build one only through this constructor, which takes name and version from
     * the given ConsentInfo so the two always match.
     */
    constructor(consent: ConsentInfo, accepted: Boolean) : this(consent.name, consent.version, accepted)
}
