package app.searchparking.ui3

/** The monthly upsell's decline action: run the hourly search the user started with. */
typealias HourlyCallback = () -> Unit
