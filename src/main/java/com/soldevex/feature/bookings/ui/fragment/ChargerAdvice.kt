package com.soldevex.feature.bookings.ui.fragment

import app.ev.domain.Charger

/**
 * What to plug in, for the charging screen's log: one "connector id: standard, max power" entry per connector of
 * the booked space; blank when there are none.
 */
val List<Charger>.advice: String
    get() = joinToString("; ") { charger ->
        listOfNotNull("${charger.id}: ${charger.standard.id}", charger.maxElectricPower?.let { "$it kW" }).joinToString(", ")
    }
