package app.listitems

/** A row of the listing's info list: an AvailabilityItem or a BasicItem. */
interface ListItem
