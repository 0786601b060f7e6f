/*
 * Pairs a string resource for a title with the item it labels.
 */
package app.usermanagement.titles

interface TitledItem<out T> {
    val titleRes: Int
    val item: T
}
