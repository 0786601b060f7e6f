/*
 * Describes the consent response as six optional sections, each an envelope around a list of
 * consent entries, which are later mapped to domain data.
 */
package app.remote.price

import app.booking3.ConsentInfo
import envelope.Envelope
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized type name apart from this Kotlin package.
 */
@Serializable
@SerialName("com.soldevex.data.model.remote.soldevex.ConsentsDataModel")
data class ConsentsDataModel(
    val intro: Envelope<List<ConsentInfo>>?,
    val consented: Envelope<List<ConsentInfo>>?,
    val pending: Envelope<List<ConsentInfo>>?,
    val approved: Envelope<List<ConsentInfo>>?,
    val declined: Envelope<List<ConsentInfo>>?,
    val footer: Envelope<List<ConsentInfo>>?,
)
