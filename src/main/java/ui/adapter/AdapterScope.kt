/*
 * Marker type handed to view-holder creators; it declares no members.
 */
package ui.adapter

interface AdapterScope<ItemT>
