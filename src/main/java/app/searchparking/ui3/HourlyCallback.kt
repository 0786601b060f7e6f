package app.searchparking.ui3

/** The upsell modal's decline action: runs the hourly search the user asked for. */
typealias HourlyCallback = () -> Unit
