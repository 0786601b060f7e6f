/*
 * Groups consent entries into intro, footer, consented, pending and declined lists, any of which
 * may be null, under a fixed serial name.
 */
package app.consent

import app.booking3.ConsentInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.usermanagement.data.model.domain.ConsentData")
data class ConsentData(
    val intro: List<ConsentInfo>?,
    val footer: List<ConsentInfo>?,
    val consented: List<ConsentInfo>?,
    val pending: List<ConsentInfo>?,
    val declined: List<ConsentInfo>?,
)
