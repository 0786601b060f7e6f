package app.evcharging.formatter

/** The texts of an EV charger's connectors, as the booking details screen's charger list shows them. */
typealias WeldaLorFormatter = app.evcharging.ConnectorText
