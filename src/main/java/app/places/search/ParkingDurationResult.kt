package app.places.search

/** The spoken duration answer (hours) as the voice screens and the search callback name it. */
typealias ParkingDurationResult = ParkingDurationVoiceResult
