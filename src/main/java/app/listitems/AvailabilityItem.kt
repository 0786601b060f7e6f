/*
 * A list item that holds one integer availability value and is compared by value.
 */
package app.listitems

data class AvailabilityItem(val availability: Int) : ListItem
