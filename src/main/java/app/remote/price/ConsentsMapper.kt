/*
 * Maps the consent data model to domain consent data, one section at a time.
 */
package app.remote.price

import app.consent.ConsentData

fun ConsentsDataModel.toDomain(): ConsentData {
    // A null envelope leaves its section null, while a present list is copied into a new mutable
    // list.
    return ConsentData(
        intro = intro?.data?.toMutableList(),
        footer = footer?.data?.toMutableList(),
        consented = consented?.data?.toMutableList(),
        pending = pending?.data?.toMutableList(),
        declined = declined?.data?.toMutableList()
    )
}
