package app.map

import app.map2.MapPadding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Backs MapController.mapPadding: a changed padding is applied to the map once it is ready (at
 * once when a map is already set).
 */
class StateChangeObserver(
    private var value: MapPadding,
    private val controller: MapController,
) : ReadWriteProperty<Any?, MapPadding> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): MapPadding = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: MapPadding) {
        if (value == this.value) return
        this.value = value
        controller.runWhenMapReady {
            controller.googleMap?.setPadding(value.left, value.top, value.right, value.bottom)
        }
    }
}
