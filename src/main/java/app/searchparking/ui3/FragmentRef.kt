/*
 * Holder exposing the fragment it was built with as a read-only property.
 */
package app.searchparking.ui3

class FragmentRef(val fragment: SearchParkingFragment)
