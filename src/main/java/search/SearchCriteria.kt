package search

import envelope.DateRange

/** The times a listing is searched for; the disruptions request is limited to them. */
typealias SearchCriteria = DateRange
