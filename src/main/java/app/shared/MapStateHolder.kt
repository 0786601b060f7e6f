package app.shared

/** Holder of the search map's state that outlives the map view; the search view model owns one. */
class MapStateHolder
